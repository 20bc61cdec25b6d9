// Stand-in for a shrunk fragment-library cancellation target (fragment internals as the shrunk
// build names them): a() cancels it.
package androidx.fragment.app;

public final class M_2 {
    public boolean canceled;

    public void a() {
        canceled = true;
    }
}
