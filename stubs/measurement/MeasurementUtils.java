// Stand-in for Firebase measurement's utility component (permissions, ids, service version);
// not served by any registry.
package measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.BundleReceiver;

import component.BaseComponent;

public class MeasurementUtils extends BaseComponent {
    public boolean initialized;
    public long triggerSupport;
    public int serviceVersion;

    public void prepareUtils() {
    }

    public boolean isDebugApp(String appId, String debugApp) {
        return !TextUtils.isEmpty(appId) && appId.equals(debugApp);
    }

    public void checkOnWorkerThread() {
    }

    public long triggerSupport() {
        return triggerSupport;
    }

    public boolean hasPermission(String permission) {
        return ((AppMeasurementCore) core).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    /** True when either app id differs from the stored one. */
    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return !TextUtils.equals(gmpAppId, storedGmpAppId) || !TextUtils.equals(admobAppId, storedAdmobAppId);
    }

    /** Hands the value to the callback in a Bundle under "r". */
    public void returnLong(BundleReceiver callback, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            callback.receive(bundle);
        } catch (RemoteException e) {
        }
    }

    public int serviceVersion() {
        return serviceVersion;
    }
}
