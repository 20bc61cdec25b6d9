/*
 * Flag set on release and cleared on acquire; throwIfReleased rejects use after release.
 */
package app.pool;

public final class ReleasableItem {
    public volatile boolean released;

    public final void throwIfReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
