// Stand-in for GMS BaseGmsClient's connection callbacks (not served by any registry).
package clients;

public interface ClientListener {
    void notifyProgress(int progress);

    void notifyConnected();
}
