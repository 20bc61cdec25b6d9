// Stand-in for Play Billing's BillingClientImpl state and plumbing as the shrunk build reaches it
// (not public API). The app inlines startConnection, queryPurchasesAsync, acknowledgePurchase
// and launchBillingFlow itself; this holds the client state, runs service calls and posts answers
// to the main thread. There is no store on the device: nothing binds, so a() stays false unless a
// test sets a = 2, and every service call answers unpaid (see g_2, e_2, i_2).
package H;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchTask;

import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.o_2;

import listeners.PurchaseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;

public final class a {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent to the store. */
    public String b = "7.1.1";
    /** Main-thread handler that delivers answers. */
    public Handler c = new Handler(Looper.getMainLooper());
    /** Holds the purchases-updated listener. */
    public Broadcasts d;
    public Context e;
    public ServiceConnection h;
    /** Store features found when connected: subscriptions, extra params, pending purchases,
     *  offer tokens, package names, multi-item, ProductDetails, alternative billing. */
    public boolean i, k, l, n, o, p, q, u;
    /** Client options given at creation. */
    public Object t;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static final class Broadcasts {
        public final PurchaseListener l;

        public Broadcasts(PurchaseListener listener) {
            this.l = listener;
        }
    }

    public a(Object options, Context context, PurchaseListener listener) {
        this.t = options;
        this.e = context.getApplicationContext();
        this.d = new Broadcasts(listener);
    }

    /** isReady. */
    public boolean a() {
        return this.a == 2;
    }

    /** Handler for timeouts. */
    public Handler b() {
        return this.c;
    }

    /** Hands a launch result to the purchases-updated listener on the main thread. */
    public void c(d result) {
        this.c.post(new DispatchTask(this, 4, result));
    }

    /** Result when a call cannot be scheduled. */
    public d d() {
        return l_2.k;
    }

    /**
     * Runs the call off the main thread; if it is still running at 95% of the timeout it is
     * cancelled and onTimeout runs. Null when the call could not be scheduled.
     */
    public Future e(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            Future future = this.executor.submit(call);
            handler.postDelayed(new DispatchTask(future, 6, onTimeout), (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception ex) {
            o_2.f("BillingClient", "Async task throws exception!", ex);
            return null;
        }
    }

    /**
     * querySkuDetailsAsync: there is no store to ask, so the answer is BILLING_UNAVAILABLE with no
     * details, on the main thread.
     */
    public void querySkuDetails(String skuType, List skus, BiConsumer<d, ArrayList> listener) {
        this.c.post(() -> listener.accept(l_2.c, null));
    }

    /** Failure telemetry: no transport on the device, so it goes nowhere. */
    public void f(B0_2 event) {
    }

    /** Success telemetry: no transport on the device, so it goes nowhere. */
    public void g(Object event) {
    }
}
