// Stand-in for a shrunk fragment-library cancellation target (in androidx the
// special-effects operation that a CancellationSignal's listener cancels): cancel() cancels it.
package androidx.fragment.app;

public final class CancelableOperation {
    public boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
