package soft.pv.SilentCamera.media;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Queries the pictures of the media store, newest first.
 */
public class ImageQuery {
	private final Context context;

	public ImageQuery(Context context) {
		this.context = context;
	}

	/***
	 * 画像を検索する
	 * @return 新しい順の画像
	 */
	public ImageCursor query() {
		// Only _ID is projected, which is all ImageCursor reads. Sorting by _ID descending puts
		// the most recently inserted first.
		return new ImageCursor(context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, null, null,
				MediaStore.Images.Media._ID + " DESC"));
	}
}
