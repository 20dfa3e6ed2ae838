/*
 * Follows the capture that MenuToggleListener starts after the self-timer. When the picture is
 * ready it plays a shoot effect, and once it is saved it refreshes the thumbnail and restores the
 * timer icon and the controls hidden for the shot.
 */
package soft.pv.SilentCamera.app;

import android.net.Uri;
import android.view.View;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CaptureListener;
import soft.pv.SilentCamera.camera.TimerController;

class MenuAnimCallback implements CaptureListener {
  final MenuToggleListener menuClick;

  MenuAnimCallback(MenuToggleListener menuClick) {
    this.menuClick = menuClick;
  }

  /*
   * @see soft.pv.SilentCamera.camera.CaptureListener#onCaptureBegin()
   */
  @Override
  public void onCaptureBegin() {}

  /*
   * @see soft.pv.SilentCamera.camera.CaptureListener#onCaptureReady()
   */
  @Override
  public void onCaptureReady() {
    // The plain shoot effect is used with vibration on, and the serial-shoot effect otherwise.
    if (menuClick.activity.vibrationListener.isVibrate()) {
      menuClick.activity.showShootEffect();
    } else {
      menuClick.activity.showSerialShootEffect();
    }
  }

  /*
   * @see soft.pv.SilentCamera.camera.CaptureListener#onCaptureSaved(android.net.Uri)
   */
  @Override
  public void onCaptureSaved(Uri uri) {
    menuClick.activity.showLastPicture();
    // TIMER_ICONS is indexed by the timer setting in seconds, so that setting must stay within the
    // array bounds.
    menuClick.activity.timerCountView.setImageResource(TimerController.TIMER_ICONS[menuClick.activity.selfTimerListener.getTimerSeconds()]);

    // A setting of 0 means no timer, so the countdown view stays hidden.
    if (menuClick.activity.selfTimerListener.getTimerSeconds() == 0) {
      menuClick.activity.timerCountView.setVisibility(View.GONE);
    }

    // Brings back the controls hidden during the countdown and shot.
    menuClick.activity.findViewById(R.id.serialShooting).setVisibility(View.VISIBLE);
    menuClick.activity.findViewById(R.id.menuContainer).setVisibility(View.VISIBLE);
  }
}
