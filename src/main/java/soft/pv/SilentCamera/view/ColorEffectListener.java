/*
 * Applies the color effect at the tapped dialog index to the owning CameraView, which ignores
 * names the camera does not support.
 */
package soft.pv.SilentCamera.view;

import android.content.DialogInterface;

class ColorEffectListener implements DialogInterface.OnClickListener {
	final CameraView owner;
	private final String[] items;

	ColorEffectListener(CameraView owner, String[] items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.setColorEffect(items[which]);
	}
}
