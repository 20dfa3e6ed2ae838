/*
 * Handles the torch item of the flash pop-up: records "torch" in the shared FlashModeButton first,
 * so the value sent to the camera and the one getMode reports agree, then shows the small on icon.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;

class FlashTorchListener implements OnClickListener {
	final FlashModeButton button;
	private final ImageView icon;

	FlashTorchListener(FlashModeButton button, ImageView icon) {
		this.button = button;
		this.icon = icon;
	}

	@Override
	public void onClick(View v) {
		button.mode = "torch";
		CameraController.getInstance().applyFlashMode(button.mode);
		icon.setImageResource(R.drawable.ic_flash_on_small);
	}
}
