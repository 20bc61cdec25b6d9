// Stand-in for Firebase measurement's delayed upload scheduler; not served by any registry.
package measurement;

public class ScheduledUploader {
    public long scheduledAt;

    public void runScheduled() {
    }
}
