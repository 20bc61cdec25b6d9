// Stand-in for the measurement network-state monitor.
package measurement;

public final class NetworkMonitor {
    public boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
