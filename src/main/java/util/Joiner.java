/*
 * Concatenates each argument's String.valueOf form in order, with no separator, so null appends
 * "null".
 */
package util;

/** Joins values into one string. */
public final class Joiner {

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
