/*
 * Touch handler for the progress overlay that claims every touch, so input does not reach the
 * views beneath it.
 */
package soft.pv.SilentCamera.app;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class SerialTouchConsumer implements OnTouchListener {
	final SerialPictureActivity activity;

	SerialTouchConsumer(SerialPictureActivity serialPictureActivity) {
		super();
		activity = serialPictureActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
