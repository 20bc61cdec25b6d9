// Stand-in for Glide's load options (com.bumptech.glide.load.Options) as the copied transcoder code names it.
package loading;

public final class LoadOptions {
}
