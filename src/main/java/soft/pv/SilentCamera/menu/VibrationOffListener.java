/*
 * Handles the vibration off item by clearing the shared flag in VibrationModeButton; nothing else
 * changes.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;

class VibrationOffListener implements OnClickListener {
	final VibrationModeButton button;

	VibrationOffListener(VibrationModeButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.vibrate = false;
	}
}
