// Stand-in for the GMS Preconditions check (shrunk name A_2) that the merged analytics role of
// ui.widget.AudienceFilter calls (not served by any registry).
package app.connection;

public final class A_2 {

    /** checkNotNull. */
    public static Object h(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
