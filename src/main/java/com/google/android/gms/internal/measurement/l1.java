package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

/**
 * Builder whose list operations all delegate to the wrapped message k.
 */
public final class l1 extends v2_2
{

    public l1(w2_2 defaultInstance)
    {
        super(defaultInstance);
    }

    public final List k()
    {
        // Callers get a read-only view and cannot change the list directly.
        return Collections.unmodifiableList(((m1_2) k).G());
    }

    public final long i()
    {
        return ((m1_2) k).D();
    }

    public final p1_2 h(int index)
    {
        return ((m1_2) k).s(index);
    }

    public final void f(o1_2 itemBuilder)
    {
        // d() runs before each mutation so changes go to the builder's own copy of k.
        d();
        m1_2.x((m1_2)k, (p1_2)itemBuilder.b());
    }

    public final void g(p1_2 item)
    {
        d();
        m1_2.x((m1_2)k, item);
    }

    public final String j()
    {
        return ((m1_2) k).F();
    }
}
