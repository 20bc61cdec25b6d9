// Stand-in for Glide's GifDrawable type as the copied drawable transcoder tests for it.
package drawables;

public interface AnimatedDrawable {
}
