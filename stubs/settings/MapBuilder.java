// Stand-in for a Firebase measurement map builder (not served by any registry).
package settings;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {
    public final Map values = new HashMap();
}
