// Stand-in for Firebase measurement's NumberFilter proto, read by the merged
// audience-filter role of ui.widget.AudienceFilter (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class NumberFilter {
    public int comparisonType;
    public String comparisonValue;
    public String minComparisonValue;
    public String maxComparisonValue;

    public boolean hasComparisonType() {
        return comparisonType != 0;
    }

    public int getComparisonType() {
        return comparisonType;
    }

    public boolean hasMinComparisonValue() {
        return minComparisonValue != null;
    }

    public boolean hasMaxComparisonValue() {
        return maxComparisonValue != null;
    }

    public boolean hasComparisonValue() {
        return comparisonValue != null;
    }

    /**
     * An unset value gives null in this stub, whereas a protobuf string getter gives the empty
     * string.
     */
    public String getMinComparisonValue() {
        return minComparisonValue;
    }

    public String getMaxComparisonValue() {
        return maxComparisonValue;
    }

    public String getComparisonValue() {
        return comparisonValue;
    }
}
