// Stand-in for GMS BaseGmsClient (not served by any registry): the scopes it asks for, the
// failure listener, and the account and scopes of its last service connection.
package connection;

import java.util.HashSet;
import java.util.Set;

public class ServiceClient {
    public ConnectionFailedListener failedListener;
    // Binding state used by the copied service-connection code (app.connection).
    public final Object lock = new Object();
    public android.os.Handler handler;
    public app.connection.ServiceBroker serviceBroker;
    public ConnectionResultListener callbacks;
    public android.content.Context context;
    public int serviceId;
    public ConnectionStateListener connectedListener;
    public final Set scopes = new HashSet();
    public Object connectedAccount;
    public Set connectedScopes;

    public ServiceClient() {
    }

    public ServiceClient(android.content.Context context, android.os.Looper looper, int serviceId, clientsettings.ClientConfig settings, ConnectionStateListener connectedListener, ConnectionFailedListener failedListener) {
        this.context = context;
        this.handler = new android.os.Handler(looper);
        this.serviceId = serviceId;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    /** A binding that delivered no binder: reported to the callbacks as API_UNAVAILABLE (16). */
    public static void handleNullBinding(ServiceClient client) {
        if (client.callbacks != null) {
            client.callbacks.onConnectionResult(new certificates.ConnectionResult(16));
        }
    }

    public int getMinApkVersion() {
        return 0;
    }

    public com.google.android.gms.common.Feature[] getApiFeatures() {
        return new com.google.android.gms.common.Feature[0];
    }

    public android.os.Bundle getServiceExtras() {
        return new android.os.Bundle();
    }

    /**
     * BaseGmsClient leaves the descriptor, the start action and the interface to subclasses; this
     * stub returns null for all three.
     */
    public String getServiceDescriptor() {
        return null;
    }

    public String getStartServiceAction() {
        return null;
    }

    public android.os.IInterface createServiceInterface(android.os.IBinder binder) {
        return null;
    }

    public boolean usesDynamicLookup() {
        return false;
    }

    public Set requestedScopes() {
        return scopes;
    }

    public void connectService(Object account, Set scopes) {
        this.connectedAccount = account;
        this.connectedScopes = scopes;
    }
}
