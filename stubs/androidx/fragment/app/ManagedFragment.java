// Stand-in for androidx Fragment's internal state as the copied FragmentStore role of
// app.pool.ObjectDescriber reads it: who = mWho, added = mAdded,
// retainInstance = mRetainInstance, childManager = mChildFragmentManager whose store is its
// FragmentStore.
package androidx.fragment.app;

public class ManagedFragment extends Fragment {
    public String who;
    public boolean added;
    public boolean retainInstance;
    public ChildManager childManager;

    public static final class ChildManager {
        public app.pool.ObjectDescriber store;
    }
}
