// Stand-in for Play Billing's shaded Guava ImmutableCollection (not served by any registry).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class c extends AbstractList {
}
