// Stand-in for Firebase components' LibraryVersionComponent.VersionExtractor (not served by any registry).
package versions;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
