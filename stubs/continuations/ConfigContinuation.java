// Stand-in for Firebase Remote Config's "ignore the result" continuations (not served by any
// registry): kinds 14 (after storing defaults) and 15 (after a fetch) both end in a null result.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigContinuation implements SuccessContinuation {
    public final int kind;

    public ConfigContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object unused) {
        return Tasks.forResult(null);
    }
}
