/*
 * Keeps the app's in-app purchase state in step with the Play billing service. startConnection
 * binds the service, and a successful setup response, routed through BillingCallbacks, runs
 * queryPurchases; its results and later purchase-flow updates both end in handlePurchases. That
 * method parses each purchase's JSON and checks its RSA signature. It adds verified product ids to
 * ownedSkus, tells the purchase popup or the lessons menu, and acknowledges unacknowledged
 * purchases; pending purchases are removed from ownedSkus instead. connection, security and logger
 * are dereferenced without null checks, so they must be set before any call.
 */
package R;

import H.g_2;
import H.i_2;
import H.j_2;
import H.l_2;

import app.license.FirebaseHelper;
import app.italian.ItalianTables;
import ui.lessons.LessonsMenuFragment;
import ui.lessons.LetterGridHolder;
import helpers.LessonsPopup;
import listeners.PurchaseListener;
import app.tasks.DispatchTask;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.PopupWindow;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.EventParams;
import com.google.android.gms.internal.play_billing.o_2;

import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingManager implements PurchaseListener {
    /**
     * Billing client wrapper; its field a is the connection state, where 1 is set while binding, 3
     * is reported as closed, and 0 follows a failed bind.
     */
    public H.a connection;
    /**
     * Supplies the public key for signature checks, and its l field serves as the logger when
     * verification throws.
     */
    public T1_2 security;
    public FirebaseHelper logger;
    /**
     * True from the start of startConnection until onSetupResponse runs, including while a bind
     * that has succeeded waits for its callback.
     */
    public boolean setupInProgress;
    public HashSet ownedSkus;
    public HashMap skuDetailsMap;
    /**
     * Reporter for the purchase flow in progress; onPurchasesUpdated clears it after every update,
     * so feedback reaches the popup only for that flow.
     */
    public PurchaseErrorReporter purchaseListener;
    /**
     * Refreshed for verified purchases only when no purchaseListener is set.
     */
    public LessonsMenuFragment fallbackListener;

    /**
     * Returns the field as read before any query starts, so a call made while ownedSkus is null
     * still returns null; callers such as getPurchasedSkus handle that.
     */
    public Set getOwnedSkus() {
        HashSet hashSet = this.ownedSkus;
        if (hashSet == null) {
            queryPurchases();
        }
        return hashSet;
    }

    public void handlePurchases(List result) {
        int responseCode = 1;
        // A null list only logs, and leaves ownedSkus as it was.
        if (result == null) {
            this.logger.logEventNoParams("iap2_null");
            return;
        }
        Iterator iterator = result.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = (Purchase) iterator.next();
            Objects.requireNonNull(purchase);
            ArrayList skuList = new ArrayList();
            // A string that does not parse throws IllegalStateException, so the remaining
            // purchases in the list are not handled.
            JSONObject purchaseData = json(purchase.getOriginalJson());
            // A productIds array wins over a single productId, and neither gives an empty list;
            // for example {"productIds":["a","b"]} yields [a, b] and logs sk_count "2".
            if (purchaseData.has("productIds")) {
                JSONArray arrayList = purchaseData.optJSONArray("productIds");
                if (arrayList != null) {
                    for (int i10 = 0; i10 < arrayList.length(); i10++) {
                        skuList.add(arrayList.optString(i10));
                    }
                }
            } else if (purchaseData.has("productId")) {
                skuList.add(purchaseData.optString("productId"));
            }
            this.logger.logEventWithParams(
                "m_ia_sk_c",
                EventParams.of(
                    "sk_count",
                    String.valueOf(skuList.size())
                )
            );

            // purchaseState 4 maps to 2 and takes the pending branch, while any other value, or a
            // missing field read as 1, maps to 1 and takes the verify branch; for example state 0
            // gives 1.
            responseCode = purchaseData.optInt("purchaseState", 1) != 4 ? 1 : 2;
            // Aliases the field, so the addAll and removeAll below change ownedSkus directly.
            Set skus = this.ownedSkus;

            if (responseCode == 1) {
                T1_2 preferences = this.security;
                preferences.getClass();
                boolean verify = false;

                try {
                    // The signature is Base64 decoded with default flags and checked against
                    // the bytes of the original JSON using SHA1withRSA. Any exception leaves
                    // verify false and is logged.
                    PublicKey publicKey = preferences.E();
                    Signature signature = Signature.getInstance("SHA1withRSA");
                    signature.initVerify(publicKey);
                    signature.update(purchase.getOriginalJson().getBytes());
                    verify = signature.verify(Base64.decode(purchase.getSignature(), 0));
                } catch (Exception unused) {
                    ((FirebaseHelper) preferences.l).logEventNoParams("iap2_m_verify_exc");
                }

                // Only a verified signature grants the products. A failed check logs and shows
                // failure feedback without touching ownedSkus.
                if (verify) {
                    skus.addAll(skuList);

                    // Each product is reported separately, and the purchase popup takes precedence
                    // over the lessons menu.
                    for (String productSku : (ArrayList<String>) skuList) {
                        PurchaseErrorReporter listener = this.purchaseListener;
                        if (listener != null) {
                            LessonsPopup controller = listener.holder;
                            ((FirebaseHelper) controller.analytics).logEventNoParams("iap2_purchase_1");
                            // The UI is updated only while the fragment is attached; otherwise
                            // only the analytics event is logged.
                            if (controller.callback.getFragment().isAdded()) {
                                List purchasedSkus = Arrays.asList(new String[]{productSku});
                                controller.callback.onSkuDetailsLoaded(purchasedSkus);
                                LetterGridHolder gridHolder = (LetterGridHolder) controller.letterGridHolder;
                                gridHolder.hintText.setText("");
                                gridHolder.currentLetter = null;
                                ((PopupWindow) gridHolder.popup).dismiss();
                            }
                        } else {
                            LessonsMenuFragment fallbackListener = this.fallbackListener;
                            if (fallbackListener != null) {
                                Arrays.asList(productSku);
                                fallbackListener.refreshAdapter();
                            }
                        }
                    }

                    // A missing acknowledged field defaults to true, so no acknowledgement is sent
                    // for it.
                    if (!purchaseData.optBoolean("acknowledged", true)) {
                        // Uses "token" and falls back to "purchaseToken". When both are absent,
                        // org.json returns "", which reaches the empty-token branch below and
                        // reports event 26 if connected.
                        String token = purchaseData.optString("token", purchaseData.optString("purchaseToken"));
                        if (token != null) {
                            A2.B_2 acknowledgeParams = new A2.B_2();
                            acknowledgeParams.b = token;
                            H.a connection = this.connection;
                            this.logger.logEventNoParams("iap2_ack");
                            // A fresh callback per acknowledgement; its onAckResponse only logs
                            // success or failure.
                            BillingCallbacks ackListener = new BillingCallbacks(this);

                            H.d result2;
                            B0_2 event;

                            // The checks run in order: not connected, empty token, then
                            // connection.l unset. Each gives a failure result and event id, which
                            // are recorded below and passed to the listener.
                            if (!connection.a()) {
                                result2 = l_2.k;
                                event = j_2.a(2, 3, result2);
                            } else if (TextUtils.isEmpty(acknowledgeParams.b)) {
                                o_2.e("BillingClient", "Please provide a valid purchase token.");
                                result2 = l_2.h;
                                event = j_2.a(26, 3, result2);
                            } else if (!connection.l) {
                                result2 = l_2.b;
                                event = j_2.a(27, 3, result2);
                            } else {
                                g_2 task = new g_2(connection, acknowledgeParams, ackListener, 2);
                                DispatchTask fallback = new DispatchTask(connection, 5, ackListener);
                                // A non-null return means the acknowledgement was dispatched with
                                // a 30000 ms timeout and a fallback task, and both carry the
                                // listener. continue then skips the direct report and moves on to
                                // the next purchase.
                                if (connection.e(task, 30000L, fallback, connection.b()) != null) {
                                    continue;
                                }

                                result2 = connection.d();
                                event = j_2.a(25, 3, result2);
                            }

                            // The event is recorded before the listener logs its own success or
                            // failure event.
                            connection.f(event);

                            ackListener.onAckResponse(result2);
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }

                } else {
                    this.logger.logEventNoParams("iap2_m_verify_0");
                    showPurchaseFeedback();
                }
            } else {
                // Products in this branch are removed without a signature check.
                skus.removeAll(skuList);

                responseCode = purchaseData.optInt("purchaseState", 1);
                responseCode = responseCode == 4 ? 2 : 1;

                if (responseCode == 2) {
                    this.logger.logEventNoParams("iap2_pending");
                    PurchaseErrorReporter listener = this.purchaseListener;
                    if (listener != null) {
                        LessonsPopup controller = listener.holder;

                        // The pending message appears only while the popup is active, and it names
                        // the product the listener was created for.
                        if (LessonsPopup.isActive(controller)) {

                            Activity act = (Activity) controller.activity;
                            String replacement = act.getResources().getString(2131558437);
                            LetterGridHolder gridLayout = (LetterGridHolder) controller.letterGridHolder;
                            gridLayout.showResult(replacement, listener.productId, "iap2_m_pending");
                        }
                    }
                } else {
                    this.logger.logEventNoParams("iap2_unknown");
                    showPurchaseFeedback();
                }
            }
        }
    }

    /**
     * Code 0 handles the list, code 1 logs a cancel, and any other code logs a failure; both of
     * the latter show failure feedback.
     */
    public void onPurchasesUpdated(H.d result, List list) {
        int val = result.b;
        if (val == 0) {
            this.logger.logEventNoParams("iap2_update_1");
            handlePurchases(list);
        } else if (val == 1) {
            this.logger.logEventNoParams("iap2_cancel");
            showPurchaseFeedback();
        } else {
            this.logger.logEventNoParams("iap2_update_0");
            showPurchaseFeedback();
        }
        // Cleared after the calls above, so handlePurchases and showPurchaseFeedback still see the
        // listener for this update.
        this.purchaseListener = null;
    }

    /**
     * Does nothing without a purchase listener, and logs only the analytics event when the
     * fragment is detached.
     */
    public void showPurchaseFeedback() {
        PurchaseErrorReporter listener = this.purchaseListener;
        if (listener != null) {
            LessonsPopup controller = listener.holder;
            ((FirebaseHelper) controller.analytics).logEventNoParams("iap2_purchase_0");

            if (controller.callback.getFragment().isAdded()) {
                Activity act = (Activity) controller.activity;
                String txt = act.getResources().getString(2131558433);
                LetterGridHolder gridLayout = (LetterGridHolder) controller.letterGridHolder;
                gridLayout.showResult(txt, listener.productId, "iap2_m_purchase_0");
            }
        }
    }

    /**
     * Keeps the category's products in their table order, filtered to owned ones; an unknown
     * category or a null owned set gives an empty list.
     */
    public ArrayList getPurchasedSkus(String category) {
        List skuList = (List) ItalianTables.categoryContents.get(category);
        Set purchases = getOwnedSkus();
        ArrayList listA = new ArrayList();
        if (purchases != null && skuList != null) {
            Iterator iterator = skuList.iterator();
            while (iterator.hasNext()) {
                Object sku = iterator.next();
                if (((HashSet) purchases).contains(sku)) {
                    listA.add(sku);
                }
            }
        }
        return listA;
    }

    public void queryPurchases() {
        H.a connection = this.connection;
        // Starts a bind when not connected. The check is then repeated, because a bind that
        // started only returns and does not connect at once.
        if (!connection.a()) {
            startConnection();
        }
        BillingCallbacks callback = new BillingCallbacks(this);
        if (!connection.a()) {
            H.d result = l_2.k;
            connection.f(j_2.a(2, 9, result));
            com.google.android.gms.internal.play_billing.c emptyPurchases = com.google.android.gms.internal.play_billing.e_2.k;
        } else {
            if (TextUtils.isEmpty("inapp")) {
                o_2.e("BillingClient", "Please provide a valid product type.");
                H.d result = l_2.f;
                connection.f(j_2.a(50, 9, result));
                com.google.android.gms.internal.play_billing.c emptyPurchases = com.google.android.gms.internal.play_billing.e_2.k;
            } else {
                g_2 task = new g_2(connection, callback);
                DispatchTask fallback = new DispatchTask(connection, 3, callback);
                // A non-null return means the query task was dispatched with a 30000 ms timeout
                // and a fallback task, and the callback, passed to both, receives the results.
                if (connection.e(task, 30000L, fallback, connection.b()) != null) {
                    return;
                }

                H.d result = connection.d();
                connection.f(j_2.a(25, 9, result));
                com.google.android.gms.internal.play_billing.c emptyPurchases = com.google.android.gms.internal.play_billing.e_2.k;
            }
        }
        // Every path that does not return above hands h_2.n to the callback, which passes it to
        // handlePurchases.
        callback.onPurchasesUpdated(com.google.android.gms.internal.play_billing.h_2.n);
    }

    public void startConnection() {
        // Stops overlapping setups; the flag is cleared only in onSetupResponse.
        if (this.setupInProgress) {
            return;
        }

        this.setupInProgress = true;
        H.a connection = this.connection;
        BillingCallbacks callback = new BillingCallbacks(this);
        H.d result;

        // An existing connection is reported with result l_2.j, recorded through g rather than f.
        if (connection.a()) {
            o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            connection.g(j_2.b(6));
            result = l_2.j;
        } else {
            int eventId = 1;
            // State 1 means a bind is already under way (event 37), and state 3 means the client
            // is closed (event 38); both are recorded at the end of the outer branch.
            if (connection.a == 1) {
                o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                result = l_2.d_2;
                eventId = 37;
            } else {
                if (connection.a == 3) {
                    o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    result = l_2.k;
                    eventId = 38;
                } else {
                    // The state is set before binding, so a concurrent call takes the
                    // already-connecting branch.
                    connection.a = 1;
                    o_2.d("BillingClient", "Starting in-app billing setup.");
                    // Wraps the callback in the ServiceConnection passed to bindService below.
                    connection.h = new i_2(connection, callback);

                    Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    bindIntent.setPackage("com.android.vending");
                    // Only the first resolved service is used, and it must belong to
                    // com.android.vending and have a class name.
                    List<ResolveInfo> services = connection.e.getPackageManager().queryIntentServices(bindIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String serviceName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if ("com.android.vending".equals(serviceName) && className != null) {
                                ComponentName serviceComponent = new ComponentName(serviceName, className);
                                Intent connectIntent = new Intent(bindIntent);
                                connectIntent.setComponent(serviceComponent);
                                connectIntent.putExtra("playBillingLibraryVersion", connection.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. On success the method
                                // returns without a setup response, so setupInProgress stays true
                                // until the connection calls back.
                                if (connection.e.bindService(connectIntent, connection.h, 1)) {
                                    o_2.d("BillingClient", "Service was bonded successfully.");
                                    return;
                                }

                                o_2.e("BillingClient", "Connection to Billing service is blocked.");
                                eventId = 39;
                            } else {
                                o_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                eventId = 40;
                            }
                        }
                    } else {
                        eventId = 41;
                    }

                    // Every failed bind resets the state to 0 so a later call can retry. Event
                    // ids: 41 for no service, 40 for the wrong package or no class name, 39 for a
                    // refused bind, and 1 when serviceInfo is null.
                    connection.a = 0;
                    o_2.d("BillingClient", "Billing service unavailable on device.");

                    H.d unavailable = l_2.c;

                    connection.f(j_2.a(eventId, 6, unavailable));
                    callback.onSetupResponse(unavailable);
                    return;
                }
            }
            connection.f(j_2.a(eventId, 6, result));
        }

        callback.onSetupResponse(result);
    }

    /** A Play Billing object's original JSON; the library already parsed it once, so it parses. */
    static JSONObject json(String originalJson) {
        // Rethrows unchecked so that handlePurchases needs no checked-exception handling.
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
