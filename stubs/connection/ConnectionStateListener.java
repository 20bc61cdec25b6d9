// Stand-in for GMS's ConnectionCallbacks (not served by any registry).
package connection;

public interface ConnectionStateListener {
    void onConnected();

    void onProgress(int progress);
}
