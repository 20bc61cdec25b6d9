// Stand-in for GMS base's GoogleApiManager (its map of live connections by key); not served by
// any registry.
package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiManager {
    public final Map connections = new ConcurrentHashMap();
}
