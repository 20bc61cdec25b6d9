// Stand-in for GMS base's GoogleApiManager (its map of live connections by key). GMS base is on
// the classpath, but the real class keeps that map private.
package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiManager {
    public final Map connections = new ConcurrentHashMap();
}
