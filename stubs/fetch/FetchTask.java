// Stand-in for Firebase Remote Config's fetch step (not served by any registry). No server is
// reachable here, so the fetch completes with no new values and stores nothing.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.FetchHandler;

import java.util.HashMap;

public final class FetchTask implements Continuation {
    public final FetchHandler handler;
    public final long minFetchInterval;
    public final HashMap headers;

    public FetchTask(FetchHandler handler, long minFetchInterval, HashMap headers) {
        this.handler = handler;
        this.minFetchInterval = minFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task then(Task installationId) {
        return Tasks.forResult(null);
    }
}
