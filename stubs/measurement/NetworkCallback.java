// Stand-in for the measurement upload network callback (response of an upload request).
package measurement;

import java.io.IOException;
import java.util.Map;

public interface NetworkCallback {
    void onResponse(String appId, int status, IOException error, byte[] body, Map headers);
}
