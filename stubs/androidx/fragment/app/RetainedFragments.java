// Stand-in for androidx's internal FragmentManagerViewModel: the retained
// fragments by who, and removeRetainedFragment.
package androidx.fragment.app;

import java.util.HashMap;

public final class RetainedFragments {
    public final HashMap retainedFragments = new HashMap();

    public void removeRetainedFragment(ManagedFragment fragment) {
        retainedFragments.remove(fragment.who);
    }
}
