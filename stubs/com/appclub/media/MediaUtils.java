// Replacement for the outside library's media helper: the file behind a picture's Uri.
package com.appclub.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class MediaUtils {

	/**
	 * A file: Uri gives its own path; a content: Uri gives the media store's _data path.
	 */
	public static File getFile(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return new File(uri.getPath());
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
		try {
			cursor.moveToFirst();
			return new File(cursor.getString(0));
		} finally {
			cursor.close();
		}
	}
}
