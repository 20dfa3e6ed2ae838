/*
 * Passes every touch on its view to a gesture detector whose listener toggles the picture screen's
 * buttons. The detector's result tells whether the touch was handled.
 */
package soft.pv.SilentCamera.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class PictureTouchListener implements OnTouchListener {
	final PictureActivity activity;
	private GestureDetector detector;

	PictureTouchListener(PictureActivity pictureActivity) {
		super();
		activity = pictureActivity;
		detector = new GestureDetector(pictureActivity.getApplicationContext(), new PictureGestureListener(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}
