/*
 * Routes touches on the serial screen's large picture into a gesture detector whose listener
 * toggles the menu and the gallery; the detector's result tells whether the touch was handled.
 */
package soft.pv.SilentCamera.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class SerialTouchListener implements OnTouchListener {
	final SerialPictureActivity activity;

	SerialTouchListener(SerialPictureActivity serialPictureActivity) {
		super();
		activity = serialPictureActivity;
		detector = new GestureDetector(activity.getApplicationContext(),
				new SerialGestureListener(this));
	}

	GestureDetector detector;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}
