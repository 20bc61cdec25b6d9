// Stand-in for a shrunk Firebase measurement class merged from several small
// roles (not served by any registry): a linked node (first = value, second = next) for the
// ToStringHelper, the trigger-registration FutureCallback (first = registration, second = frontend,
// onFailure keeps the failure), the frontend's event interceptor, and a context holder.
package com.google.android.gms.internal.measurement;

public class PairNode {
    public final int kind;
    public Object first;
    public Object second;
    public Throwable failure;

    public PairNode(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Context holder role (FirebaseHelper kind 22): first = the context. */
    public PairNode(android.content.Context context) {
        this.kind = 0;
        this.first = context;
    }

    /** onFailure: keeps the failure. */
    public void onFailure(Throwable t) {
        this.failure = t;
    }
}
