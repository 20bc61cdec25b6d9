/*
 * Pairs an event kind with a timestamp, given in milliseconds, in two final fields.
 */
package app.data;

public final class TimedEvent {
    public final long timestamp;
    public final EventKind event;

    public TimedEvent(long timestampMs, EventKind event) {
        timestamp = timestampMs;
        this.event = event;
    }
}
