// Stand-in for GMS sign-in's SignInResponse parcel (status and account resolution). GMS base is on
// the classpath, but the class is internal (no public API type) and keeps these fields hidden.
package signin;

import common.AccountResolution;
import certificates.ConnectionResult;

public class SignInResponse {
    public ConnectionResult status;
    public AccountResolution resolution;
}
