/*
 * Background task that keeps only the checked pictures of the serial screen. It shows the progress
 * overlay, deletes each unchecked picture's row from external media storage, then makes the
 * checked list the new picture list and closes the screen.
 */
package soft.pv.SilentCamera.app;

import android.content.ContentUris;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

class DeleteUnselectedTask extends AsyncTask<Object, Object, Object> {
	final SaveConfirmListener confirmListener;

	DeleteUnselectedTask(SaveConfirmListener saveConfirmListener) {
		super();
		confirmListener = saveConfirmListener;
	}

	private ArrayList pictures = new ArrayList();

	@Override
	protected void onPreExecute() {
		confirmListener.clickListener.activity.progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected Object doInBackground(Object... params) {

		try {
			// Membership is tested with indexOf, which compares the Uri entries with equals.
			for (int i = 0; i < confirmListener.clickListener.activity.pictures.size(); i++) {
				if (confirmListener.clickListener.activity.choicePictures.indexOf(confirmListener.clickListener.activity.pictures
						.get(i)) == -1) {
					// The row id is parsed from the last path segment of the content Uri, so
					// .../media/42 gives 42, matched against _ID.
					long targetId = ContentUris
							.parseId((Uri) confirmListener.clickListener.activity.pictures.get(i));
					confirmListener.clickListener.activity.getContentResolver().delete(
							Media.EXTERNAL_CONTENT_URI, Media._ID + "=?",
							new String[] { targetId + "" });
				}
			}
			// The copy is taken before clearing, so emptying the checked list leaves the new
			// picture list intact.
			confirmListener.clickListener.activity.pictures = new ArrayList(
					confirmListener.clickListener.activity.choicePictures);
			confirmListener.clickListener.activity.choicePictures.clear();
		} catch (Exception e) {
			// Any failure stops the loop and is only logged; onPostExecute still hides the overlay
			// and finishes.
			Log.d(SerialPictureActivity.TAG, e.getMessage(), e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object s) {
		confirmListener.clickListener.activity.progressLayout.setVisibility(View.GONE);
		confirmListener.clickListener.activity.finish();
	}
}
