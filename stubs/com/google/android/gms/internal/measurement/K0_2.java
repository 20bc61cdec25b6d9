// Stand-in for Firebase measurement's StringFilter proto (shrunk name K0_2), read by the merged
// audience-filter role of ui.widget.AudienceFilter (not served by any registry).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class K0_2 {
    public int matchType;
    public String expressionValue;
    public boolean caseSensitive;
    public List<String> expressionList = new ArrayList<>();

    /** hasMatchType. */
    public boolean z() {
        return matchType != 0;
    }

    /** getMatchType. */
    public int s() {
        return matchType;
    }

    /** getExpressionListCount. */
    public int r() {
        return expressionList.size();
    }

    /** hasExpression. */
    public boolean y() {
        return expressionValue != null;
    }

    /** getCaseSensitive. */
    public boolean w() {
        return caseSensitive;
    }

    /** getExpression. */
    public String u() {
        return expressionValue;
    }

    /** getExpressionListList. */
    public List<String> v() {
        return expressionList;
    }
}
