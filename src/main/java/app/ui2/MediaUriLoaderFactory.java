/*
 * Glide model loader whose behaviour is chosen by mode: 0 loads asset path strings through
 * AssetImageFetcher, 1 loads URIs accepted by CompatUtils.isMediaUri through
 * MediaStoreFileLoader's fetcher, 2 serves image thumbnails and any other mode video thumbnails.
 * handles decides which models a mode accepts, and buildLoadData returns null to decline a
 * thumbnail request it cannot serve. The no-argument constructor gives mode 0 and leaves context
 * unset.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import app.compat.CompatUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

public final class MediaUriLoaderFactory implements ModelLoader {
	public final int mode;
	public Context context;

	public MediaUriLoaderFactory() {
		mode = 0;
	}

	@Override
	public boolean handles(Object model) {
		switch (mode) {
			case 0:
				return true;
			case 1:
				return CompatUtils.isMediaUri((Uri) model);
			case 2: {
				Uri uri = (Uri) model;
				// Mode 2 takes the same URIs minus those with a video path segment, which the
				// default branch takes instead.
				return CompatUtils.isMediaUri(uri) && !uri.getPathSegments().contains("video");
			}
			default: {
				if (!CompatUtils.isMediaUri((Uri) model)) {
					return false;
				}
				Uri uri = (Uri) model;
				return uri.getPathSegments().contains("video");
			}
		}
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
		switch (mode) {
			case 0: {
				String assetPath = (String) model;
				ObjectKey key = new ObjectKey(assetPath);
				AssetImageFetcher fetcher = new AssetImageFetcher();
				fetcher.context = this.context;
				fetcher.assetPath = assetPath;
				return new ModelLoader.LoadData(key, fetcher);
			}
			case 1: {
				Uri uri = (Uri) model;
				ObjectKey key = new ObjectKey(uri);
				DataFetcher fetcher = new MediaStoreFileLoader(context).buildLoadData(uri, width, height, options).fetcher;
				return new ModelLoader.LoadData(key, fetcher);
			}
			case 2: {
				Uri uri = (Uri) model;
				ModelLoader.LoadData loadData;
				// Thumbnails are served only for explicit sizes up to 512 by 384;
				// Integer.MIN_VALUE is Glide's original-size marker. E.g. 256x256 gets a
				// ThumbFetcher, 1024x768 gets null.
				if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
					ObjectKey key = new ObjectKey(uri);
					ThumbFetcher fetcher = ThumbFetcher.buildImageFetcher(context, uri);
					loadData = new ModelLoader.LoadData(key, fetcher);
				} else {
					loadData = null;
				}
				return loadData;
			}
			default: {
				Uri uri = (Uri) model;
				if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
					return null;
				}
				// Only requests whose TARGET_FRAME option reads -1 get a video thumbnail; a
				// missing value or any other frame time is declined.
				Long duration = options.get(VideoDecoder.TARGET_FRAME);
				if (duration == null || duration.longValue() != -1L) {
					return null;
				}
				
				return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
			}
		}
	}

	public MediaUriLoaderFactory(Context context, int mode) {
		this.mode = mode;
		// Thumbnail modes keep the application context; other modes keep the context as passed.
		switch (mode) {
			case 2:
				this.context = context.getApplicationContext();
				return;
			case 3:
				this.context = context.getApplicationContext();
				return;
			default:
				this.context = context;
				return;
		}
	}
}
