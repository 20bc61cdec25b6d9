// Stand-in for Firebase Installations' id source used by Remote Config (not served by any
// registry): one random installation id per instance.
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class InstallationIdSource {
    private final String id = UUID.randomUUID().toString();

    public Task requestId() {
        return Tasks.forResult(id);
    }
}
