/*
 * Feeds every touch on its view into a gesture detector whose listener toggles the confirm
 * screen's menu. The detector's result decides whether the touch counts as handled.
 */
package soft.pv.SilentCamera.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ConfirmTouchListener implements OnTouchListener {
	final TakeConfirmActivity activity;
	private GestureDetector detector;

	ConfirmTouchListener(TakeConfirmActivity takeConfirmActivity) {
		super();
		activity = takeConfirmActivity;
		detector = new GestureDetector(takeConfirmActivity.getApplicationContext(), new ConfirmGestureListener(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}
