// Stand-in for the Dagger context provider of datatransport's runtime component (its source holds the Context).
package scheduling;

import android.content.Context;

public final class ContextSupplier {
    public final Source source;

    public ContextSupplier(Source source) {
        this.source = source;
    }

    public static final class Source {
        public final Context context;

        public Source(Context context) {
            this.context = context;
        }
    }
}
