/*
 * Tests values against audience filter rules, and for subclasses builds a full-screen dimmed
 * popup. matchString and matchNumber test a string or a decimal against a StringFilter or
 * NumberFilter. Each returns null when the filter is incomplete or unusable, so the result has
 * three states rather than two. matchLong sends a long through matchNumber with zero tolerance,
 * and negate flips a result while keeping null. Both matchers map the filter's numeric mode
 * through a MatchTypeCases table before switching, so the case labels are table entries, not raw
 * modes.
 */
package ui.widget;

import com.bumptech.glide.ScreenMetrics;
import com.google.android.gms.common.internal.Preconditions;

import app.ui.ClickHandler;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Ordinals;

import com.google.android.gms.internal.measurement.NumberFilter;
import com.google.android.gms.internal.measurement.StringFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import o1.MatchTypeCases;
import o1.MeasurementServices;
import o1.NumericStrings;

/**
 * Holds a full-screen popup over a translucent dark layout; subclasses fill in its content.
 */
public abstract class AudienceFilter {
    /**
     * All four fields are typed Object, so users must cast them: container holds the dimmed
     * LinearLayout and popup holds the PopupWindow built around it.
     */
    public Object view;
    public Object container;
    public Object popup;
    public Object context;

    /**
     * Builds a LinearLayout that fills its parent with a translucent dark background, then wraps
     * it in a PopupWindow sized to the screen's pixel width and height; the popup is created here
     * but not shown.
     */
    public AudienceFilter(Context context, View view) {
        this.context = context;
        this.view = view;
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#D0000000"));
        layout.setOnClickListener(new ClickHandler(6, this));
        container = layout;
        popup = new PopupWindow(layout, ScreenMetrics.widthPixels(context), ScreenMetrics.heightPixels(context));
    }

    /**
     * Leaves all four fields null, so the popup members must not be used on instances built this
     * way.
     */
    public AudienceFilter() {}

    /**
     * The long becomes an exact BigDecimal and epsilon is zero, so an equality comparison must hit
     * the comparison value exactly; a null from matchNumber passes through unchanged.
     */
    public static Boolean matchLong(long number, NumberFilter numberFilter) {
        try {
            return matchNumber(new BigDecimal(number), numberFilter, 0.0D);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns b XOR negate and keeps null: (true, true) gives false, (false, true) gives true, and
     * when negate is false b comes back as it is.
     */
    public static Boolean negate(Boolean b, boolean negate) {
        if (b == null) return null;
        return b != negate;
    }

    /**
     * Returns null rather than false when the input, the match type, or the needed expression or
     * list is missing.
     */
    public static Boolean matchString(String str,StringFilter stringFilter, MeasurementServices store) {
        Preconditions.checkNotNull(stringFilter);
        if (str == null) return null;

        // A missing match type, or type 1, yields null before any expression is read.
        if ((!stringFilter.hasMatchType()) || (stringFilter.getMatchType() == 1)) return null;

        // Mode 7 works from the expression list alone; every other mode needs the single
        // expression.
        if (stringFilter.getMatchType() == 7) {
            if (stringFilter.getExpressionListCount() == 0) return null;
        } else if (!stringFilter.hasExpression()) return null;

        int intMode = stringFilter.getMatchType();
        boolean caseSensitive = stringFilter.getCaseSensitive();
        // the value of mode 2 is a regular expression and is not upper-cased
        String mandatory = (caseSensitive || intMode == 2 || intMode == 7)
                ? stringFilter.getExpression()
                : stringFilter.getExpression().toUpperCase(Locale.ENGLISH);

        // When case is ignored, list items are upper-cased into a new read-only list so they
        // compare against the upper-cased input.
        List<String> lst;
        if (stringFilter.getExpressionListCount() == 0) {
            lst = null;
        } else {
            lst = stringFilter.getExpressionListList();
            if (!caseSensitive) {
                ArrayList<String> upperCased = new ArrayList<>(lst.size());
                for (String item : lst) {
                    upperCased.add(item.toUpperCase(Locale.ENGLISH));
                }
                lst = Collections.unmodifiableList(upperCased);
            }

        }

        // Only mode 2 gets a pattern, so the case 1 branch below returns null for any other mode
        // the table sends there.
        String expression = intMode == 2 ? mandatory : null;

        if (intMode == 7) {
            if ((lst == null) || (lst.isEmpty())) return null;

        } else if (mandatory == null) return null;

        // The input is upper-cased in the same cases as the expression, so input "abc" and
        // expression "aBC" both become "ABC"; in mode 2 the pattern flags give case-insensitivity
        // instead.
        if (!caseSensitive && intMode != 2) str = str.toUpperCase(Locale.ENGLISH);

        switch (MatchTypeCases.STRING_MATCH[Ordinals.zeroBased(intMode)]) {
            case 1:
                if (expression == null) return null;
                else {
                    // 66 is Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE (64).
                    int flags = caseSensitive ? 0 : 66;
                    try {
                        Pattern p = Pattern.compile(expression, flags);
                        Matcher m = p.matcher(str);
                        // matches() needs the whole string to match, so pattern "ab" fails on
                        // "abc".
                        return m.matches();
                    } catch (PatternSyntaxException e) {
                        String combined = expression;

                        // A bad pattern is logged with its text and gives null, not false.
                        store.warningLog.log(combined, "Invalid regular expression in REGEXP audience filter. expression");
                    }
                    return null;
                }
            case 2:
                return str.startsWith(mandatory);
            case 3:
                return str.endsWith(mandatory);
            case 4:
                return str.contains(mandatory);
            case 5:
                return str.equals(mandatory);
            case 6:
                // Needs an exact, whole-string hit in the list, which holds upper-cased items when
                // case is ignored.
                if (lst == null) return null;
                return lst.contains(str);
        }

        return null;
    }

    /**
     * Parses the filter's comparison values from strings, rejecting non-numeric ones through
     * NumericStrings.isNumber and the BigDecimal constructor. It then compares with compareTo,
     * which ignores scale, so 1.0 equals 1.00. A missing or type-1 comparison, a missing value or
     * bound, or an unparsable one gives null.
     */
    public static Boolean matchNumber(BigDecimal number,NumberFilter numberFilter, double epsilon) {
        Preconditions.checkNotNull(numberFilter);
        if ((numberFilter.hasComparisonType()) && (numberFilter.getComparisonType() != 1)) {
            if (numberFilter.getComparisonType() == 5) {
                if ((!numberFilter.hasMinComparisonValue()) || (!numberFilter.hasMaxComparisonValue())) return null;
            } else if (!numberFilter.hasComparisonValue()) return null;

            int intMode = numberFilter.getComparisonType();
            BigDecimal bigDec2 = null;
            BigDecimal bigDec1 = null;
            BigDecimal compareValue = null;

            // Type 5 reads a min and a max bound; any other type reads one comparison value.
            if (numberFilter.getComparisonType() == 5) {
                if ((!NumericStrings.isNumber(numberFilter.getMinComparisonValue())) || (!NumericStrings.isNumber(numberFilter.getMaxComparisonValue())))
                    return null;

                try {
                    bigDec2 = new BigDecimal(numberFilter.getMinComparisonValue());

                    bigDec1 = new BigDecimal(numberFilter.getMaxComparisonValue());
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                if (!NumericStrings.isNumber(numberFilter.getComparisonValue())) return null;

                try {
                    compareValue = new BigDecimal(numberFilter.getComparisonValue());
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if (intMode == 5) {
                if (bigDec2 == null) return null;
            } else if (compareValue == null) return null;

            switch (MatchTypeCases.NUMBER_COMPARISON[Ordinals.zeroBased(intMode)]) {
                case 1:
                    if (compareValue != null) return number.compareTo(compareValue) < 0;
                    break;
                case 2:
                    if (compareValue != null) return number.compareTo(compareValue) > 0;
                    break;
                case 3:
                    if (compareValue != null) {
                        // A nonzero epsilon widens equality to the open interval (value -
                        // 2*epsilon, value + 2*epsilon): value 10 with epsilon 0.5 accepts 10.9
                        // but not 11.
                        if (epsilon != 0.0D) {
                            return (number.compareTo(compareValue.subtract(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) > 0) && (number.compareTo(compareValue.add(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) < 0);
                        }

                        return number.compareTo(compareValue) == 0;
                    }
                    break;
                case 4:
                    if (bigDec2 == null) return null;
                    // Both bounds are inclusive: with min 1 and max 5, both 1 and 5 match, and if
                    // min exceeds max nothing matches.
                    return (number.compareTo(bigDec2) >= 0) && (number.compareTo(bigDec1) <= 0);
                default:
                    break;
            }
        }

        return null;
    }
}
