/*
 * Keeps the activity's checked list in step with one thumbnail's checkbox. After a click, a
 * checked box adds that position's Uri, and an unchecked box removes its first occurrence.
 */
package soft.pv.SilentCamera.app;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

class ThumbnailCheckListener implements OnClickListener {
	final ThumbnailAdapter adapter;
	private final int position;

	ThumbnailCheckListener(ThumbnailAdapter thumbnailAdapter, int position) {
		super();
		adapter = thumbnailAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// isChecked already holds the new state, since the box toggles before onClick runs.
		if (((CheckBox) v).isChecked()) {
			adapter.activity.choicePictures.add((Uri) adapter.activity.pictures.get(position));
		} else {
			int index = adapter.activity.choicePictures.indexOf(adapter.activity.pictures
					.get(position));
			// If the Uri is not in the list, there is nothing to remove.
			if (index != -1) {
				adapter.activity.choicePictures.remove(index);
			}
		}
	}
}
