/*
 * Burst listener passed to startSerialCapture when burst mode is switched off. It shows the
 * progress overlay from onStart until onDone.
 */
package soft.pv.SilentCamera.app;

import android.view.View;

import soft.pv.SilentCamera.camera.BurstListener;

class SerialStopCallback implements BurstListener {
  final SerialShootToggleListener toggle;

  SerialStopCallback(SerialShootToggleListener toggle) {
    this.toggle = toggle;
  }

  /*
   * @see soft.pv.SilentCamera.camera.BurstListener#onStart()
   */
  @Override
  public void onStart() {
    toggle.activity.progressLayout.setVisibility(View.VISIBLE);
  }

  /*
   * @see soft.pv.SilentCamera.camera.BurstListener#onDone()
   */
  @Override
  public void onDone() {
    toggle.activity.progressLayout.setVisibility(View.GONE);
  }
}
