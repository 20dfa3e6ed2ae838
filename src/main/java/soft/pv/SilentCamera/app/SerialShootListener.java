/*
 * Timer listener that hides the serial-shooting button on every countdown tick, so it cannot be
 * tapped mid-countdown. MenuAnimCallback shows it again after the shot is saved.
 */
package soft.pv.SilentCamera.app;

import android.view.View;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.TimerListener;

class SerialShootListener implements TimerListener {
  final CameraActivity activity;

  SerialShootListener(CameraActivity activity) {
    this.activity = activity;
  }

  /*
   * @see soft.pv.SilentCamera.camera.TimerListener#onCountdownTick(int)
   */
  @Override
  public void onCountdownTick(int second) {
    activity.findViewById(R.id.serialShooting).setVisibility(View.INVISIBLE);
  }

  /*
   * @see soft.pv.SilentCamera.camera.TimerListener#onCountdownFinished()
   */
  @Override
  public void onCountdownFinished() {}
}
