/*
 * Gives Glide a factory whose build ignores the multi-factory and wraps the stored context in a
 * MediaUriLoaderFactory made with 0; teardown has nothing to release.
 */
package helpers;

import android.content.Context;

import app.ui2.MediaUriLoaderFactory;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/** Lets Glide load letter image asset names (Strings) through the app's asset loader. */
public final class AssetStreamLoaderFactory implements ModelLoaderFactory<String, InputStream> {
    public final Context context;

    public AssetStreamLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // The raw cast leaves the wrapper's types unchecked, and each call returns a new wrapper
        // around the same context.
        return (ModelLoader) new MediaUriLoaderFactory(context, 0);
    }

    @Override
    public void teardown() {
    }
}
