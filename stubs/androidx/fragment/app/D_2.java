// Stand-in for androidx's internal FragmentManagerViewModel (shrunk name D_2): b = removeRetainedFragment.
package androidx.fragment.app;

import java.util.HashMap;

public final class D_2 {
    public final HashMap retainedFragments = new HashMap();

    public void b(n_2 fragment) {
        retainedFragments.remove(fragment.e);
    }
}
