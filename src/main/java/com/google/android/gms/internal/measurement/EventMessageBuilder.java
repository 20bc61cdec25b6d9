package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

/**
 * Builder of an event message: every read and change goes to the wrapped message
 * instance.
 */
public final class EventMessageBuilder extends LiteMessageBuilder
{

    public EventMessageBuilder(LiteMessage defaultInstance)
    {
        super(defaultInstance);
    }

    public final List getParamsList()
    {
        // Callers get a read-only view and cannot change the list directly.
        return Collections.unmodifiableList(((EventMessage) instance).getParamsList());
    }

    public final long getTimestamp()
    {
        // Reads use instance as it is now; until the first change, that may still be the instance
        // given to the constructor.
        return ((EventMessage) instance).getTimestamp();
    }

    public final EventParam getParam(int index)
    {
        // index must be within the params list.
        return ((EventMessage) instance).getParam(index);
    }

    public final void addParam(EventParamBuilder paramBuilder)
    {
        // copyOnWrite() runs before each change so it goes to the builder's own copy of instance.
        copyOnWrite();
        EventMessage.addParam((EventMessage) instance, paramBuilder.build());
    }

    public final void addParam(EventParam param)
    {
        // Copies first, as the other overload does, so the change never reaches a shared instance.
        copyOnWrite();
        EventMessage.addParam((EventMessage) instance, param);
    }

    public final String getName()
    {
        return ((EventMessage) instance).getName();
    }
}
