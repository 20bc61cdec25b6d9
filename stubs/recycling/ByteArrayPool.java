// Stand-in for Glide's internal array pool (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool).
package recycling;

public interface ByteArrayPool {
}
