// Stand-in for Glide's BitmapResource.obtain (a pooled bitmap wrapped as an engine resource).
package bitmaps;

import android.graphics.Bitmap;

import engine.Resource;
import recycling.BitmapPool;

public final class BitmapResources implements Resource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResources(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResources obtain(Bitmap bitmap, BitmapPool pool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResources(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
