/*
 * Records the gallery's selected position in the activity, where onResume restores it with
 * setSelection and it is saved across recreation.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class GallerySelectionListener implements OnItemSelectedListener {
	final SerialPictureActivity activity;

	GallerySelectionListener(SerialPictureActivity serialPictureActivity) {
		super();
		activity = serialPictureActivity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int pos, long id) {
		activity.currentId = pos;
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
