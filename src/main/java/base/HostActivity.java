package base;

import androidx.fragment.app.FragmentActivity;

/** The base activity of every screen. */
public class HostActivity extends FragmentActivity {
    public boolean childScreen;
}
