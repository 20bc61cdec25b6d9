// Stand-in for datatransport's SynchronizationGuard.CriticalSection (not served by any registry).
package guard;

public interface CriticalSection {
    Object execute();
}
