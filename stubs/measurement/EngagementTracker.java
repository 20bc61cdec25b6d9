// Stand-in for Firebase measurement's engagement tracker and its timer; not served by any registry.
package measurement;

public class EngagementTracker {
    public final Timer timer = new Timer();

    public static class Timer {
        public long startedAt;

        public void start() {
            startedAt = System.currentTimeMillis();
        }
    }
}
