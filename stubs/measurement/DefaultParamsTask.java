// Stand-in for Firebase measurement's task that sends default event parameters to the service;
// not served by any registry.
package measurement;

import android.os.Bundle;

public class DefaultParamsTask implements Runnable {
    public final MeasurementConnection connection;
    public final AppInfo appInfo;
    public final Bundle params;
    public final int kind;

    public DefaultParamsTask(MeasurementConnection connection, AppInfo appInfo, Bundle params, int kind) {
        this.connection = connection;
        this.appInfo = appInfo;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
