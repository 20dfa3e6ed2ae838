/*
 * Capture listener for burst mode started by SerialShootToggleListener. It hides the progress
 * overlay when capture begins, plays the serial shoot effect when a capture is ready, and
 * refreshes the last-picture thumbnail after each save.
 */
package soft.pv.SilentCamera.app;

import android.net.Uri;
import android.view.View;

import soft.pv.SilentCamera.camera.CaptureListener;

class SerialStartCallback implements CaptureListener {
  final SerialShootToggleListener toggle;

  SerialStartCallback(SerialShootToggleListener toggle) {
    this.toggle = toggle;
  }

  /*
   * @see soft.pv.SilentCamera.camera.CaptureListener#onCaptureBegin()
   */
  @Override
  public void onCaptureBegin() {
    toggle.activity.progressLayout.setVisibility(View.GONE);
  }

  /*
   * @see soft.pv.SilentCamera.camera.CaptureListener#onCaptureReady()
   */
  @Override
  public void onCaptureReady() {
    toggle.activity.showSerialShootEffect();
  }

  /*
   * @see soft.pv.SilentCamera.camera.CaptureListener#onCaptureSaved(android.net.Uri)
   */
  @Override
  public void onCaptureSaved(Uri uri) {
    toggle.activity.showLastPicture();
  }
}
