// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (not served by any registry).
package remoteconfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * Keeps retry flags and the backoff time as plain fields that updateBackoff, stopRetrying and
 * scheduleRetry only set; readErrorStream joins lines without separators and gives an empty string
 * on a read error.
 */
public class RealtimeClient {
    public ConfigMetadata metadata;
    public Object clock = new Object();
    public int retriesRemaining;
    public boolean inFlight;
    public boolean retrying = true;
    public Date backoffFrom;

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** 408, 429, 502, 503 and 504 are worth retrying. */
    public static boolean isRetryable(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    public static String readErrorStream(InputStream stream) {
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            return "";
        }
        return text.toString();
    }

    public synchronized void setInFlight(boolean inFlight) {
        this.inFlight = inFlight;
    }

    public void updateBackoff(Date now) {
        this.backoffFrom = now;
    }

    public void stopRetrying() {
        this.retrying = false;
    }

    public void scheduleRetry() {
        this.retrying = true;
    }

    public Listener createListener(HttpURLConnection connection) {
        return new Listener(connection);
    }

    /** Stand-in for the realtime stream handler: reads nothing in this build. */
    public static final class Listener {
        public final HttpURLConnection connection;

        public Listener(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() {
        }
    }
}
