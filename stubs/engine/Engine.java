// Stand-in for Glide's internal engine (com.bumptech.glide.load.engine.Engine) as the copied active-resources code calls it.
package engine;

import com.bumptech.glide.load.Key;

public class Engine implements ResourceListener {
    /**
     * Does nothing here; Glide's Engine moves a released resource into its memory cache or
     * recycles it.
     */
    public void onResourceReleased(Key key, CachedResource resource) {
    }
}
