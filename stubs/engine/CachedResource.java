// Stand-in for Glide's internal EngineResource (a resource wrapper with its cache flags and key).
package engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public final class CachedResource {
    public final Resource resource;
    public final boolean memoryCacheable;
    public final boolean recyclable;
    public final Key key;
    public final ResourceListener listener;

    public CachedResource(Resource resource, boolean memoryCacheable, boolean recyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.memoryCacheable = memoryCacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
