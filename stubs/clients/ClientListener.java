// Stand-in for GMS BaseGmsClient's connection callbacks. The real BaseConnectionCallbacks is on the
// classpath, but its onConnected takes a Bundle the app's calls do not pass.
package clients;

public interface ClientListener {
    void notifyProgress(int progress);

    void notifyConnected();
}
