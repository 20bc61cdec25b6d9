// Stand-in for Firebase measurement's initialization parameters parcel: origin
// and launch bundle; not served by any registry.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class InitializationParams {
    public Bundle launchBundle;
    public String origin;
}
