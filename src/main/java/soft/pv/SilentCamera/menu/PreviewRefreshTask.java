/*
 * Posted by MenuDismissListener to switch cameras and bring the screen in line with the new one:
 * the zoom control is shown only if supported, the preview restarted, the effects view flipped
 * and, unless front-facing, the flash mode reapplied.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.ViewGroup;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;
import soft.pv.SilentCamera.view.CameraView;

class PreviewRefreshTask implements Runnable {
	final MenuDismissListener menuListener;
	private final ViewGroup rootView;

	PreviewRefreshTask(MenuDismissListener menuListener, ViewGroup rootView) {
		this.menuListener = menuListener;
		this.rootView = rootView;
	}

	@Override
	public void run() {
		CameraController.getInstance().switchCamera();
		rootView.findViewById(R.id.zoom).setVisibility(
				CameraController.getInstance().isZoomSupported() ? View.VISIBLE : View.INVISIBLE);
		((CameraView) rootView.findViewById(R.id.preview)).restartPreview();

		// Flips on each run: VISIBLE becomes INVISIBLE, while INVISIBLE or GONE becomes VISIBLE.
		if (rootView.findViewById(R.id.effects).getVisibility() == View.VISIBLE) {
			rootView.findViewById(R.id.effects).setVisibility(View.INVISIBLE);
		} else {
			rootView.findViewById(R.id.effects).setVisibility(View.VISIBLE);
		}

		if (!CameraController.getInstance().isFrontFacing()) {
			CameraController.getInstance().reapplyFlashMode();
		}
	}
}
