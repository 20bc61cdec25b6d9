// Stand-in for Firebase measurement's initialization parameters parcel (origin and launch
// bundle); not served by any registry.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class i0_2 {
    public Bundle p;
    public String n;
}
