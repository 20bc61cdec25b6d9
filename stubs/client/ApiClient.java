// Stand-in for GMS base's Api.Client as the shrunk build calls it; not served by any registry.
package client;

import app.connection.AccountAccessor;

import java.util.Set;

public interface ApiClient {
    boolean requiresSignIn();

    void requestService(AccountAccessor accessor, Set scopes);

    Set defaultScopes();

    void disconnect(String reason);

    void disconnect();
}
