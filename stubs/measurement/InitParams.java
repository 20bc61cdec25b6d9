// Stand-in for Firebase measurement's start-up parameters; not served by any registry.
package measurement;

import com.google.android.gms.internal.measurement.InitializationParams;

public class InitParams {
    public long initTime;
    public InitializationParams params;
}
