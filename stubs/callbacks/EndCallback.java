// Stand-in for the cancel listener of androidx fragment's special-effects controller (CancellationSignal.OnCancelListener).
package callbacks;

public interface EndCallback {
    void onEnd();
}
