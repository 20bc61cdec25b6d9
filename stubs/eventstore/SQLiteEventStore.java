// Stand-in for datatransport's SQLiteEventStore (the local event queue; not served by any registry).
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import transport.TransportContext;

public class SQLiteEventStore {
    public EventStoreConfig config = EventStoreConfig.DEFAULT;
    public SQLiteDatabase database;

    /** No events are queued in this build. */
    public ArrayList<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int maxEvents) {
        return new ArrayList<PersistedEvent>();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** "(1,2,3)" for the ids 1, 2 and 3. */
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            builder.append(((PersistedEvent) it.next()).id);
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        builder.append(')');
        return builder.toString();
    }

    /**
     * Records nothing, unlike datatransport's store, which counts dropped events in its database.
     */
    public void recordDropped(int count, LogEventDropped.Reason reason, String logSource) {
    }
}
