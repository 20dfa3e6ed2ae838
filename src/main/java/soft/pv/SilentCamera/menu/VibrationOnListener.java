/*
 * Handles the vibration on item by setting the shared flag in VibrationModeButton; nothing else
 * changes.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;

class VibrationOnListener implements OnClickListener {
	final VibrationModeButton button;

	VibrationOnListener(VibrationModeButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.vibrate = true;
	}
}
