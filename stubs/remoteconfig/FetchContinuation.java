// Stand-in for Firebase Remote Config's activate step (not served by any registry): makes the
// fetched values active; the result says whether anything new became active.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigContainer;

public final class FetchContinuation implements SuccessContinuation {
    public final RemoteConfig config;

    public FetchContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task then(Object unused) {
        ConfigContainer fetched = config.fetchedCache.getCached();
        if (fetched == null || fetched == config.reader.activeCache.getCached()) {
            return Tasks.forResult(Boolean.FALSE);
        }
        // The fetched cache stays filled here, whereas the SDK clears it after activating.
        config.reader.activeCache.put(fetched);
        return Tasks.forResult(Boolean.TRUE);
    }
}
