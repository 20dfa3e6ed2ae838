package soft.pv.SilentCamera.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The pictures of a media store images query, one row each.
 */
public class ImageCursor extends CursorWrapper {

	public ImageCursor(Cursor cursor) {
		super(cursor);
	}

	/***
	 * 現在の行の画像
	 * @return 画像
	 */
	public ImageItem getItem() {
		// Reads _ID of the current row, so the cursor must be on a valid row and the query must
		// project _ID.
		return new ImageItem(getLong(getColumnIndex(MediaStore.Images.Media._ID)));
	}

	/***
	 * 指定位置の画像のUri
	 * @param position 位置
	 * @param context コンテキスト
	 * @return Uri
	 */
	public Uri getUri(int position, Context context) {
		// Moves this cursor as a side effect. Callers reading the current row afterwards see this
		// position.
		moveToPosition(position);
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getItem().id);
	}

	/***
	 * 指定位置の画像を削除する
	 * @param position 位置
	 * @param context コンテキスト
	 */
	public void delete(int position, Context context) {
		// Deletes by the item's own Uri with no selection, so only that picture is removed.
		context.getContentResolver().delete(getUri(position, context), null, null);
	}
}
