// Stand-in for Glide's internal cache key type (com.bumptech.glide.load.Key) as the copied engine code names it.
package loading;

public interface CacheKey {
}
