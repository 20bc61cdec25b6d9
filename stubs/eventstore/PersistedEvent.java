// Stand-in for datatransport's PersistedEvent (not served by any registry).
package eventstore;

import com.google.android.datatransport.runtime.EventInternal;
import transport.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext context;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
