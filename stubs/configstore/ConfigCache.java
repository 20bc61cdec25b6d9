// Stand-in for Firebase Remote Config's ConfigCacheClient (not served by any registry): holds one
// container in memory.
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigContainer cached;

    public synchronized Task put(ConfigContainer container) {
        // Memory only; ConfigCacheClient also writes the container to file storage before the task
        // completes.
        cached = container;
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer getCached() {
        return cached;
    }
}
