// Stand-in for Firebase measurement's service interface call that reports the current screen;
// not served by any registry.
package measurement;

import android.os.RemoteException;

public interface ScreenEventSender {
    void sendCurrentScreen(long screenInstanceId, String screenName, String screenClass, String packageName) throws RemoteException;
}
