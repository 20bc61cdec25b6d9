// Stand-in for Firebase measurement's require() function (not served by any registry): looks
// modules up in its registry.
package com.google.android.gms.internal.measurement;

public final class RequireFunction extends NativeFunction {
    public final Registry registry;

    public RequireFunction(Registry registry) {
        this.registry = registry;
    }
}
