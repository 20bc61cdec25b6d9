// Stand-in for androidx Fragment's internal state as the copied FragmentStore role of
// app.pool.ObjectDescriber reads it (shrunk name n_2): e = mWho, k = mAdded, A_3 = mRetainInstance,
// t = mChildFragmentManager whose c is its FragmentStore.
package androidx.fragment.app;

public class n_2 extends Fragment {
    public String e;
    public boolean k;
    public boolean A_3;
    public ChildManager t;

    public static final class ChildManager {
        public app.pool.ObjectDescriber c;
    }
}
