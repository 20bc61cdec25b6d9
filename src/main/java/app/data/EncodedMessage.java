/*
 * Holds a request, its list of entries, an event sink and a name in final fields. The constructor
 * stores each argument as given, with no copy and no null check, so the caller's list stays
 * shared.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EncodedMessage {
    public static final int NONE = 0;

    public final RequestInfo request;
    public final List entries;
    public final EventSink sink;
    public final String name;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public EncodedMessage(RequestInfo request, List events,
                          EventSink sink, String name) {
        this.request = request;
        this.entries = events;
        this.sink = sink;
        this.name = name;
    }
}
