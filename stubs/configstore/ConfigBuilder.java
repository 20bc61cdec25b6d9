// Stand-in for Firebase Remote Config's ConfigContainer.Builder (not served by any registry).
package configstore;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigBuilder {
    public JSONObject json = new JSONObject();

    /** Copies the values, so later changes to json do not show through the container. */
    public ConfigContainer build() throws JSONException {
        ConfigContainer container = new ConfigContainer();
        container.configs = new JSONObject(json.toString());
        return container;
    }
}
