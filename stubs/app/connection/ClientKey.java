// Stand-in for the binding key of GMS basement's GmsClientSupervisor (service action + package).
package app.connection;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class ClientKey {
    public final String action;
    public final String packageName;

    public ClientKey(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    public Intent getIntent(Context context) {
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClientKey)) {
            return false;
        }
        ClientKey other = (ClientKey) o;
        return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName);
    }
}
