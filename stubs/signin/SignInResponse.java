// Stand-in for GMS sign-in's SignInResponse parcel (status and account resolution); not served by
// any registry.
package signin;

import common.AccountResolution;
import certificates.ConnectionResult;

public class SignInResponse {
    public ConnectionResult status;
    public AccountResolution resolution;
}
