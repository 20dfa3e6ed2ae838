/*
 * Autofocus listener whose work comes after focus ends: it clears the shared CameraController busy
 * flag and re-enables the activity's zoom seek bar, so zoom input is accepted again.
 */
package soft.pv.SilentCamera.app;

import soft.pv.SilentCamera.camera.CameraController;
import soft.pv.SilentCamera.camera.FocusListener;

class CaptureReleaseCallback implements FocusListener {
  final CameraActivity activity;

  CaptureReleaseCallback(CameraActivity activity) {
    this.activity = activity;
  }

  /*
   * @see soft.pv.SilentCamera.camera.FocusListener#onBeforeFocus()
   */
  @Override
  public void onBeforeFocus() {}

  /*
   * @see soft.pv.SilentCamera.camera.FocusListener#onAfterFocus()
   */
  @Override
  public void onAfterFocus() {
    CameraController.getInstance().setBusy(false);
    this.activity.zoomSeekBar.setEnabled(true);
  }
}
