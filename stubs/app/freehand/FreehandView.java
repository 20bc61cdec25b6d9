// Stand-in for the process-wide helper of an outside SDK that HelperHolder builds lazily (not served by any registry).
package app.freehand;

import android.content.Context;

public final class FreehandView {
    public final Context context;
    public final int kind;
    public final boolean flag;

    public FreehandView(Context context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }
}
