// Stand-in for GMS base's Api.Client as the shrunk build calls it. The real Api.Client is on the
// classpath, but its getRemoteService takes the real IAccountAccessor, not the accessor stand-in
// (app.connection.AccountAccessor) the app passes.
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
