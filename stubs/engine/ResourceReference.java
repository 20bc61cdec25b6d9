// Stand-in for Glide's internal ActiveResources.ResourceWeakReference.
package engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceReference extends WeakReference<CachedResource> {
    public final Key key;
    public final boolean cacheable;
    public Resource resource;

    public ResourceReference(Key key, CachedResource cached, ReferenceQueue queue) {
        super(cached, queue);
        this.key = key;
        this.cacheable = cached.memoryCacheable;
        // Unlike Glide, skips the retention setting and null checks.
        this.resource = cached.memoryCacheable ? cached.resource : null;
    }
}
