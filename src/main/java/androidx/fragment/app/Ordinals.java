package androidx.fragment.app;

/** Ordinal helper for the app's 1-based kind values. */
public final class Ordinals {

    /** The zero-based ordinal of a 1-based value, e.g. 1 gives 0. */
    public static int zeroBased(int value) {
        // No range check: 0 gives -1, and negative values go lower still.
        return value - 1;
    }
}
