// Stand-in for GMS base's SignInCoordinator (callbacks, requested scopes, sign-in client). GMS base
// is on the classpath, but the coordinator is internal (no public API type).
package api;

import billing.ApiClientHolder;
import client.ApiClient;

import java.util.Set;

public class SignInHandler {
    public ApiClientHolder callbacks;
    public Set scopes;
    public ApiClient signInClient;
}
