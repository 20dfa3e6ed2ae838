/*
 * Caches a thumbnail row's image and checkbox views; it is stored as the row's tag so recycled
 * rows skip findViewById.
 */
package soft.pv.SilentCamera.app;

import android.widget.CheckBox;
import android.widget.ImageView;

class ThumbnailHolder {
	public ImageView thumb;
	public CheckBox check;
	final ThumbnailAdapter adapter;

	ThumbnailHolder(ThumbnailAdapter thumbnailAdapter) {
		super();
		adapter = thumbnailAdapter;
	}
}
