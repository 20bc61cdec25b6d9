// Stand-in for datatransport's SchedulerConfig (upload scheduling settings).
package scheduling;

public final class Settings {
}
