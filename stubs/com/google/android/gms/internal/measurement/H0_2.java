// Stand-in for Firebase measurement's NumberFilter proto (shrunk name H0_2), read by the merged
// audience-filter role of ui.widget.AudienceFilter (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class H0_2 {
    public int comparisonType;
    public String comparisonValue;
    public String minComparisonValue;
    public String maxComparisonValue;

    /** hasComparisonType. */
    public boolean x() {
        return comparisonType != 0;
    }

    /** getComparisonType. */
    public int r() {
        return comparisonType;
    }

    /** hasMinComparisonValue. */
    public boolean B() {
        return minComparisonValue != null;
    }

    /** hasMaxComparisonValue. */
    public boolean A() {
        return maxComparisonValue != null;
    }

    /** hasComparisonValue. */
    public boolean y() {
        return comparisonValue != null;
    }

    /** getMinComparisonValue. */
    public String v() {
        return minComparisonValue;
    }

    /** getMaxComparisonValue. */
    public String u() {
        return maxComparisonValue;
    }

    /** getComparisonValue. */
    public String t() {
        return comparisonValue;
    }
}
