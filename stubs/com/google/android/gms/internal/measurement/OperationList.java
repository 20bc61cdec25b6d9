// Stand-in for Firebase measurement's operation group (not served by any registry): the
// operations one handler family evaluates.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public final class OperationList {
    public final int kind;
    public final ArrayList operations = new ArrayList();

    public OperationList(int kind) {
        this.kind = kind;
    }
}
