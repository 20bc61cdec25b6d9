// Stand-in for the switch maps that Firebase measurement's audience-filter code
// builds from its match-type enums (not served by any registry): entry ordinal -> case number.
package o1;

public final class MatchTypeCases {
    /** String match types 1..7 (unknown, regexp, begins, ends, partial, exact, in list). */
    public static final int[] STRING_MATCH = {0, 1, 2, 3, 4, 5, 6};
    /** Number comparison types 1..5 (unknown, less, greater, equal, between). */
    public static final int[] NUMBER_COMPARISON = {0, 1, 2, 3, 4};
}
