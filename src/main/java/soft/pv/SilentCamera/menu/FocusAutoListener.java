/*
 * Handles the auto item of the focus pop-up: stores "auto" in the shared FocusModeButton, passes
 * that value to CameraController.setFocusMode and shows the small auto-focus icon.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;

class FocusAutoListener implements OnClickListener {
	final FocusModeButton button;
	private final ImageView icon;

	FocusAutoListener(FocusModeButton button, ImageView icon) {
		this.button = button;
		this.icon = icon;
	}

	@Override
	public void onClick(View v) {
		button.mode = "auto";
		CameraController.getInstance().setFocusMode(button.mode);
		icon.setImageResource(R.drawable.ic_focus_auto_small);
	}
}
