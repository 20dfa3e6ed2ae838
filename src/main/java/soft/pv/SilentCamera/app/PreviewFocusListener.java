package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.camera.CameraController;

/**
 * A tap on the preview focuses; the zoom bar is off until the focus ends.
 */
class PreviewFocusListener implements OnClickListener {
  final CameraActivity activity;

  PreviewFocusListener(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // While busy no focus starts, so the bar would never be enabled again.
    if (!CameraController.getInstance().isBusy()) {
      // The bar is disabled before focusing starts, so the zoom cannot change during the focus.
      activity.zoomSeekBar.setEnabled(false);
      // autoFocus sets busy, so a second tap while focusing does nothing.
      CameraController.getInstance().autoFocus(new CaptureReleaseCallback(activity));
    }
  }
}
