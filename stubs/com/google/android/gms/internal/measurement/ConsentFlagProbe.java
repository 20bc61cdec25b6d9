// Stand-in for a Firebase measurement flag-class probe, touched before the
// manifest-consent and DMA-consent defaults are read (result unused); not served by any registry.
package com.google.android.gms.internal.measurement;

public final class ConsentFlagProbe {
    public static void touch() {
    }
}
