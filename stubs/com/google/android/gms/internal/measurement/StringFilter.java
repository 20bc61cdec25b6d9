// Stand-in for Firebase measurement's StringFilter proto, read by the merged
// audience-filter role of ui.widget.AudienceFilter (not served by any registry).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class StringFilter {
    public int matchType;
    public String expressionValue;
    public boolean caseSensitive;
    public List<String> expressionList = new ArrayList<>();

    public boolean hasMatchType() {
        return matchType != 0;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getExpressionListCount() {
        return expressionList.size();
    }

    public boolean hasExpression() {
        return expressionValue != null;
    }

    public boolean getCaseSensitive() {
        return caseSensitive;
    }

    public String getExpression() {
        return expressionValue;
    }

    public List<String> getExpressionListList() {
        return expressionList;
    }
}
