/*
 * Glide fetcher that serves one asset image as an in-memory stream: loadData gets the bytes from
 * ViewUtils.loadAssetBytes on the calling thread and hands them over at once, so cancel and
 * cleanup have nothing to release.
 */
package app.ui2;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class AssetImageFetcher implements DataFetcher {
	public Context context;
	public String assetPath;

	@Override
	public void cleanup() {}

	@Override
	public void loadData(Priority priority, DataFetcher.DataCallback callback) {
		byte[] imageBytes = ViewUtils.loadAssetBytes(context, assetPath);
		// A zero-length result is reported as a failure rather than as an empty stream.
		if (imageBytes.length == 0) {
			callback.onLoadFailed(new Exception("Failed to load image bytes for: " + assetPath));
			return;
		}
		
		callback.onDataReady(new ByteArrayInputStream(imageBytes));
	}

	@Override
	public DataSource getDataSource() {
		return DataSource.LOCAL;
	}

	@Override
	public void cancel() {}

	@Override
	public Class<InputStream> getDataClass() {
		return InputStream.class;
	}
}
