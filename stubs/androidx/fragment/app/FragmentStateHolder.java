// Stand-in for androidx's internal FragmentStateManager: the fragment whose
// state it holds.
package androidx.fragment.app;

public final class FragmentStateHolder {
    public final ManagedFragment fragment;

    public FragmentStateHolder(ManagedFragment fragment) {
        this.fragment = fragment;
    }
}
