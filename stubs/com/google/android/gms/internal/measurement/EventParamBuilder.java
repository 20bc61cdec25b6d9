// Stand-in for Firebase measurement's event-parameter builder (not served by any
// registry).
package com.google.android.gms.internal.measurement;

public final class EventParamBuilder extends LiteMessageBuilder {
    public EventParamBuilder(EventParam defaultInstance) {
        super(defaultInstance);
    }

    /** The built parameter. */
    public EventParam build() {
        return (EventParam) instance;
    }
}
