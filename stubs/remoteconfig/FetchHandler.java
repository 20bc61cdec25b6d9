// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served by any registry).
package remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class FetchHandler {
    public ConfigMetadata metadata;

    /** Nothing is fetched in this build: the previous task is handed back. */
    public Task fetch(Task previous, long minimumFetchInterval, HashMap customHeaders) {
        return previous;
    }
}
