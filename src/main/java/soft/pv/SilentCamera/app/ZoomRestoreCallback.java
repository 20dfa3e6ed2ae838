/*
 * Autofocus listener created on seek bar release. Once focus ends it clears the CameraController
 * busy flag and re-enables the seek bar that ZoomSeekBarListener disabled before focusing.
 */
package soft.pv.SilentCamera.app;

import android.widget.SeekBar;

import soft.pv.SilentCamera.camera.CameraController;
import soft.pv.SilentCamera.camera.FocusListener;

class ZoomRestoreCallback implements FocusListener {
  private final SeekBar seekBar;
  final ZoomSeekBarListener zoomListener;

  ZoomRestoreCallback(ZoomSeekBarListener zoomListener, SeekBar seekBar) {
    this.zoomListener = zoomListener;
    this.seekBar = seekBar;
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
    seekBar.setEnabled(true);
  }
}
