// Stand-in for Glide's internal engine (com.bumptech.glide.load.engine.Engine) as the copied active-resources code calls it.
package engine;

import loading.CacheKey;

public class Engine implements ResourceListener {
    public void onResourceReleased(CacheKey key, CachedResource resource) {
    }
}
