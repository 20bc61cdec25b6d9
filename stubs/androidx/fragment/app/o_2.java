// Stand-in for a shrunk fragment-library holder (fragment internals as the shrunk build names
// them): d wraps the fragment manager, F() runs its pending transactions.
package androidx.fragment.app;

public final class o_2 {
    public Manager d;

    public static final class Manager {
        public FragmentManager manager;

        public void F() {
            manager.executePendingTransactions();
        }
    }
}
