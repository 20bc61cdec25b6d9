// Stand-in for androidx core's ContextCompat.registerReceiver (API 26 path; core 1.9+, not on the
// classpath).
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverCompatApi26 {
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // Flags go unchecked here; ContextCompat throws unless exactly one export flag is set.
        context.registerReceiver(receiver, filter, permission, handler, flags);
    }
}
