// Stand-in for androidx's internal FragmentStateManager (shrunk name H_2): c = its fragment.
package androidx.fragment.app;

public final class H_2 {
    public final n_2 c;

    public H_2(n_2 fragment) {
        this.c = fragment;
    }
}
