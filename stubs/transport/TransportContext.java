// Stand-in for datatransport's TransportContext (not served by any registry).
package transport;

import app.pool.ObjectDescriber;

import com.google.android.datatransport.Priority;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** The builder role of ObjectDescriber, with the default priority set. */
    public static ObjectDescriber builder() {
        ObjectDescriber builder = new ObjectDescriber(0, false);
        builder.tertiary = Priority.DEFAULT;
        return builder;
    }
}
