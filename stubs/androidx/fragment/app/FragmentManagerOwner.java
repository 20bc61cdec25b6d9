// Stand-in for a shrunk fragment-library holder (fragment internals as the shrunk
// build names them): host wraps the fragment manager, executePendingTransactions() runs its
// pending transactions.
package androidx.fragment.app;

public final class FragmentManagerOwner {
    public Host host;

    public static final class Host {
        public FragmentManager manager;

        public void executePendingTransactions() {
            manager.executePendingTransactions();
        }
    }
}
