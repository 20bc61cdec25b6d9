// Stand-in for datatransport's JobInfoScheduler (the WorkScheduler that schedules uploads for an event store).
package scheduling;

import android.content.Context;

import eventstore.EventStore;

public final class StoreScheduler {
    public final EventStore store;
    public final Context context;

    public StoreScheduler(EventStore store, Context context) {
        this.store = store;
        this.context = context;
    }
}
