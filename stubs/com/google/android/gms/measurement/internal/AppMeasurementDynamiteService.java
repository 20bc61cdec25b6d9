// Stand-in for Firebase measurement's AppMeasurementDynamiteService (its obfuscated core field,
// here `core`); not served by any registry.
package com.google.android.gms.measurement.internal;

import measurement.AppMeasurementCore;

public class AppMeasurementDynamiteService {
    public AppMeasurementCore core;
}
