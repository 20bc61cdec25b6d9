// Stand-in for Glide's internal EngineResource (a resource wrapper with its cache flags and key).
package engine;

import loading.CacheKey;

public final class CachedResource {
    public final Resource resource;
    public final boolean memoryCacheable;
    public final boolean recyclable;
    public final CacheKey key;
    public final ResourceListener listener;

    public CachedResource(Resource resource, boolean memoryCacheable, boolean recyclable, CacheKey key, ResourceListener listener) {
        this.resource = resource;
        this.memoryCacheable = memoryCacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
