// Stand-in for datatransport's EventInternal (a stored event with its metadata; not served by any registry).
package transport;

import java.util.HashMap;

public final class EventInternal {
    public final HashMap<String, String> metadata = new HashMap<String, String>();

    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.metadata.putAll(metadata);
        return builder;
    }
}
