// Stand-in for GMS sign-in's SignInResponse parcel (status and account resolution); not served by
// any registry.
package signin;

import common.AccountResolution;
import status.ConnectionStatus;

public class SignInResponse {
    public ConnectionStatus status;
    public AccountResolution resolution;
}
