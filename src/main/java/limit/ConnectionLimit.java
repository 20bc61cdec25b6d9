package limit;

/**
 * The draw screen's notification-permission prompt slot. AnimationEndHandler holds the prompt
 * rules and only checks that the slot is set; kind is the value the screen creates it with.
 */
public final class ConnectionLimit {
    public final int kind;

    /**
     * kind is stored as given and never changes afterwards.
     */
    public ConnectionLimit(int kind) {
        this.kind = kind;
    }
}
