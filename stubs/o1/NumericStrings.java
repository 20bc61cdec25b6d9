// Stand-in for Firebase measurement's numeric-string check used by the merged
// audience-filter role of ui.widget.AudienceFilter (not served by any registry).
package o1;

import java.util.regex.Pattern;

public final class NumericStrings {
    private static final Pattern NUMBER = Pattern.compile("[+-]?(?:\\d+(?:\\.\\d*)?|\\.\\d+)");

    /** True when the string is a plain decimal number. */
    public static boolean isNumber(String value) {
        return value != null && value.length() <= 310 && NUMBER.matcher(value).matches();
    }
}
