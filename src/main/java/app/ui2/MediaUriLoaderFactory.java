package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.compat.CompatUtils;

import cachekey.ModelKey;

import decoder.VideoFrameDecoder;

import loader.HintView;
import loader.LetterBoard;
import loader.ProgressTracker;

import options.LoadOptions;

import thumbnail.ThumbnailFetcher;
import thumbnail.ThumbnailQuery;

/**
 * One class covers four loaders chosen by mode: 0 asset path strings, 1 media Uris, 2 media image
 * Uris, any other media video Uris.
 */
public final class MediaUriLoaderFactory implements ProgressTracker {
	public final int mode;
	public Context context;

	/**
	 * Leaves context null; it must be assigned before buildLoadData runs.
	 */
	public MediaUriLoaderFactory() {
		mode = 0;
	}

	@Override
	public boolean handles(Object model) {
		switch (mode) {
			case 0:
				// Accepts any model, but buildLoadData casts it to String.
				return true;
			case 1:
				return CompatUtils.isMediaUri((Uri) model);
			case 2: {
				Uri uri = (Uri) model;
				// Image versus video is decided only by whether some path segment equals "video".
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
	public LetterBoard buildLoadData(Object model, int width, int height, LoadOptions options) {
		switch (mode) {
			case 0: {
				String assetPath = (String) model;
				ModelKey key = new ModelKey(assetPath);
				AssetImageFetcher fetcher = new AssetImageFetcher();
				fetcher.context = this.context;
				fetcher.assetPath = assetPath;
				return new LetterBoard(key, fetcher);
			}
			case 1: {
				Uri uri = (Uri) model;
				ModelKey key = new ModelKey(uri);
				HintView fetcher = new HintView(context, 0, uri);
				return new LetterBoard(key, fetcher);
			}
			case 2: {
				Uri uri = (Uri) model;
				LetterBoard loadData;
				// Thumbnails are served only when both sizes are given (not Integer.MIN_VALUE) and
				// fit within 512x384. Returning null declines the load.
				if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
					ModelKey key = new ModelKey(uri);
					ContentResolver contentResolver = context.getContentResolver();
					ThumbnailFetcher fetcher = ThumbnailFetcher.create(context, uri, new ThumbnailQuery(contentResolver, 0));
					loadData = new LetterBoard(key, fetcher);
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
				Long duration = (Long) options.get(VideoFrameDecoder.FRAME_POSITION);
				// Proceeds only when the frame option is present and exactly -1.
				if (duration == null || duration.longValue() != -1L) {
					return null;
				}
				
				return new LetterBoard(new ModelKey(uri), ThumbnailFetcher.create(context, uri, new ThumbnailQuery(context.getContentResolver(), 1)));
			}
		}
	}

	/**
	 * Modes 2 and 3 keep the application context instead of the one passed in.
	 */
	public MediaUriLoaderFactory(Context context, int mode) {
		this.mode = mode;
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
