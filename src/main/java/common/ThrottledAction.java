package common;

/** Merged Runnable: the int kind picks what run() does. */
public final class ThrottledAction implements Runnable {
    public final int kind;
    public final Object target;

    public ThrottledAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                break;
        }
    }
}
