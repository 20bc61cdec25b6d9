// Stand-in for a shrunk Firebase measurement class merged from several small roles (not served by
// any registry): a linked node (k = value, l = next) for the ToStringHelper, and the
// trigger-registration FutureCallback (k = registration, l = frontend, p = onFailure).
package com.google.android.gms.internal.measurement;

public class S1_2 {
    public final int kind;
    public Object k;
    public Object l;
    public Throwable failure;

    public S1_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Context holder role (FirebaseHelper kind 22): k = the context. */
    public S1_2(android.content.Context context) {
        this.kind = 0;
        this.k = context;
    }

    /** onFailure: keeps the failure. */
    public void p(Throwable t) {
        this.failure = t;
    }
}
