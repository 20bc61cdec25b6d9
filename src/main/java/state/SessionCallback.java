package state;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Completion listener of a background task; kind 6 is the remote-config fetch FirebaseHelper starts. */
public final class SessionCallback implements OnCompleteListener {
    public final int kind;
    public final Object owner;

    public SessionCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * onComplete reads neither kind nor owner, so completing any task, whatever its outcome,
     * changes nothing.
     */
    @Override
    public void onComplete(Task task) {
        // Kind 6: nothing to apply; every flag getter reads the active value when it is called.
    }
}
