// Stand-in for datatransport's Priority (not served by any registry).
package priority;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
