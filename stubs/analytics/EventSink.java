// Stand-in for Firebase measurement's event listener interface (not served by any registry).
package analytics;

import android.os.Bundle;

public interface EventSink {
    void onEvent(String origin, String name, Bundle params);
}
