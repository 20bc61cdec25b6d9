// Stand-in for Glide's internal ActiveResources.ResourceWeakReference.
package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import loading.CacheKey;

public final class ResourceReference extends WeakReference<CachedResource> {
    public final CacheKey key;
    public final boolean cacheable;
    public Resource resource;

    public ResourceReference(CacheKey key, CachedResource cached, ReferenceQueue queue) {
        super(cached, queue);
        this.key = key;
        this.cacheable = cached.memoryCacheable;
        this.resource = cached.memoryCacheable ? cached.resource : null;
    }
}
