// Replacement for the outside library's thumbnail loader: a square thumbnail of a picture.
package com.appclub.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

import java.io.IOException;

public class ThumbnailLoader {
	private final Bitmap bitmap;

	private ThumbnailLoader(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static ThumbnailLoader create(Context context, Uri uri, int size) throws IOException {
		return new ThumbnailLoader(ThumbnailUtils.extractThumbnail(
				ImageLoader.load(context, uri, size).getBitmap(), size, size));
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
