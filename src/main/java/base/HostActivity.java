package base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import ui.widget.SessionFragment;

/** The base activity of every screen. */
public class HostActivity extends FragmentActivity {
    public boolean childScreen;

    /**
     * Back first asks the screen on top; a screen that handles it itself (for example by closing
     * its popup) returns false from isAllowed and the activity stays.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Searches from the top fragment down. Only the topmost visible SessionFragment is asked;
        // other fragments are passed over.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SessionFragment && fragment.isVisible()) {
                if (!((SessionFragment) fragment).isAllowed()) {
                    return;
                }
                break;
            }
        }
        // With no visible SessionFragment, or one that allows it, back is handled the usual way.
        super.onBackPressed();
    }
}
