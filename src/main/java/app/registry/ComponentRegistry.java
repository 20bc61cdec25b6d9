/*
 * Keeps a RegistryConfig and starts with an empty entries map that callers fill later.
 */
package app.registry;

import android.content.Context;

import config.RegistryConfig;

import java.util.HashMap;

public final class ComponentRegistry {
    public final RegistryConfig config;
    public final HashMap entries = new HashMap();

    public ComponentRegistry(Context context, RegistryConfig config) {
        this.config = config;
    }
}
