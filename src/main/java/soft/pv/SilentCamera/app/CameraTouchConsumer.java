/*
 * Touch handler that reports every touch as handled, so the view it is set on never runs its own
 * touch handling.
 */
package soft.pv.SilentCamera.app;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class CameraTouchConsumer implements OnTouchListener {
	final CameraActivity activity;

	CameraTouchConsumer(CameraActivity cameraActivity) {
		super();
		activity = cameraActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
