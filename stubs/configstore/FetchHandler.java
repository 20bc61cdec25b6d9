// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served by any registry). There is
// no server, so a fetch brings nothing new (see fetch.FetchTask).
package configstore;

import com.google.android.gms.tasks.Task;

import remoteconfig.ConfigMetadata;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchHandler {
    public static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MIN_FETCH_INTERVAL = 43200L;

    public final ConfigMetadata metadata;
    public final Map customHeaders = new HashMap();
    public final InstallationIdSource idSource = new InstallationIdSource();
    public final Executor executor;

    public FetchHandler(ConfigMetadata metadata, Executor executor) {
        this.metadata = metadata;
        this.executor = executor;
    }

    /** Nothing is fetched in this build: the previous task is handed back. */
    public Task fetch(Task previous, long minimumFetchInterval, HashMap customHeaders) {
        return previous;
    }
}
