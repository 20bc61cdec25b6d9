// Stand-in for a Firebase measurement flag-class probe, touched before the
// trigger-receiver flag is read (result unused); not served by any registry.
package com.google.android.gms.internal.measurement;

public final class TriggerFlagProbe {
    public static void touch() {
    }
}
