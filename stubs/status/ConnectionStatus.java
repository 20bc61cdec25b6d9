// Stand-in for GMS's ConnectionResult as the shrunk build reads it (the code as a field);
// not served by any registry.
package status;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{code=" + code + "}";
    }
}
