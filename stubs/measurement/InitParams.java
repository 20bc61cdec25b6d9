// Stand-in for Firebase measurement's start-up parameters; not served by any registry.
package measurement;

import com.google.android.gms.internal.measurement.i0_2;

public class InitParams {
    public long initTime;
    public i0_2 params;
}
