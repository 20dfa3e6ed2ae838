// Replacement for the outside library's image loader: decodes a picture scaled down to about the
// given width.
package com.appclub.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoader {
	private final Bitmap bitmap;

	private ImageLoader(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static ImageLoader load(Context context, Uri uri, int width) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(context, uri, options);
		// The largest power of two that keeps the picture at least as wide as asked.
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= width) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return new ImageLoader(decode(context, uri, options));
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options)
			throws IOException {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
