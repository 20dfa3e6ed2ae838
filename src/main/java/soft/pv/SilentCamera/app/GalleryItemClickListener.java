/*
 * Shows a tapped thumbnail at full size by resolving the Uri at the clicked position to a file,
 * decoding it and putting it into the main photo view.
 */
package soft.pv.SilentCamera.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.appclub.media.MediaUtils;

class GalleryItemClickListener implements OnItemClickListener {
	final SerialPictureActivity activity;

	GalleryItemClickListener(SerialPictureActivity serialPictureActivity) {
		super();
		activity = serialPictureActivity;
	}

	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		Bitmap bitmap = BitmapFactory.decodeFile(MediaUtils.getFile(
				activity.getApplicationContext(), (Uri) activity.pictures.get(pos))
				.getPath());
		activity.photo.setImageBitmap(bitmap);
		// Remembering the Uri lets onResume redisplay this picture instead of the first one.
		activity.nowPicture = (Uri) activity.pictures.get(pos);
	}
}
