/*
 * Runnable that hides the shoot-effect view and then vibrates for 100 milliseconds.
 */
package soft.pv.SilentCamera.app;

import android.view.View;

import soft.pv.SilentCamera.R;

class ShootEffectHideTask implements Runnable {
  final CameraActivity activity;

  ShootEffectHideTask(CameraActivity activity) {
    this.activity = activity;
  }

  /*
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    activity.findViewById(R.id.shootEffect).setVisibility(View.GONE);
    activity.vibrator.vibrate(100);
  }
}
