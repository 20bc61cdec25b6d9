// Stand-in for datatransport's EventInternal.Builder (not served by any registry).
package transport;

import java.util.HashMap;

public final class EventBuilder {
    public final HashMap<String, String> metadata = new HashMap<String, String>();

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventInternal build() {
        EventInternal event = new EventInternal();
        event.metadata.putAll(metadata);
        return event;
    }
}
