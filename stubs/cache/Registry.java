// Stand-in for Glide's component registry (com.bumptech.glide.Registry) as the copied engine code names it.
package cache;

public final class Registry {
}
