/*
 * Handles the manual item of the focus pop-up; manual is marked by a null mode, so after this runs
 * FocusModeButton.getMode returns null and null is what setFocusMode receives.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;

class FocusManualListener implements OnClickListener {
	final FocusModeButton button;
	private final ImageView icon;

	FocusManualListener(FocusModeButton button, ImageView icon) {
		this.button = button;
		this.icon = icon;
	}

	@Override
	public void onClick(View v) {
		button.mode = null;
		CameraController.getInstance().setFocusMode(button.mode);
		icon.setImageResource(R.drawable.ic_focus_manual_small);
	}
}
