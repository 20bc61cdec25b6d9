// Stand-in for Firebase Remote Config's ConfigContainer (not served by any registry): one set of
// parameter values.
package configstore;

import org.json.JSONObject;

public final class ConfigContainer {
    public JSONObject configs;

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }
}
