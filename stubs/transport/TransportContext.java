// Stand-in for datatransport's TransportContext (not served by any registry).
package transport;

import app.pool.ObjectDescriber;

import priority.EventPriority;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public TransportContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** The builder role of ObjectDescriber, with the default priority set. */
    public static ObjectDescriber builder() {
        ObjectDescriber builder = new ObjectDescriber(0, false);
        builder.tertiary = EventPriority.DEFAULT;
        return builder;
    }
}
