/*
 * Dialog click handler that finishes the camera activity it was built with, whatever button index
 * it receives.
 */
package soft.pv.SilentCamera.app;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CameraExitListener implements OnClickListener {
	final CameraActivity activity;

	CameraExitListener(CameraActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
