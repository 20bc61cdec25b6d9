// Stand-in for Firebase measurement's install-referrer query task; not served by any registry.
package measurement;

public class ActivityLifecycleTask {
    public ConsentTracker tracker;
    public String packageName;
}
