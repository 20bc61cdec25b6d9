// Stand-in for Glide's internal bitmap pool (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool).
package recycling;

public interface BitmapPool {
}
