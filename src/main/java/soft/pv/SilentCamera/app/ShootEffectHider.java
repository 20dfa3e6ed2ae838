/*
 * Runnable that hides the shoot-effect view, as ShootEffectHideTask does but without vibrating.
 */
package soft.pv.SilentCamera.app;

import android.view.View;

import soft.pv.SilentCamera.R;

class ShootEffectHider implements Runnable {
  final CameraActivity activity;

  ShootEffectHider(CameraActivity activity) {
    this.activity = activity;
  }

  /*
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    activity.findViewById(R.id.shootEffect).setVisibility(View.GONE);
  }
}
