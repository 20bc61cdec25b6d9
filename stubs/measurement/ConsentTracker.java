// Stand-in for Firebase measurement's consent diagnostics tracker; not served by any registry.
package measurement;

public class ConsentTracker {
    public AppMeasurementCore core;
    public boolean active;
    public boolean pending;

    public boolean isActive() {
        return active;
    }

    public boolean isPending() {
        return pending;
    }
}
