/*
 * Shutter click handler. It closes the effect menu if open, hides the menu container and resumes
 * the self-timer countdown with the current seconds, passing a MenuAnimCallback for the capture.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;

class MenuToggleListener implements OnClickListener {
  final CameraActivity activity;

  MenuToggleListener(CameraActivity cameraActivity) {
    activity = cameraActivity;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    if (activity.effectHelper.isOpen()) {
      // Simulates a tap on the menu arrow, so closing goes through the arrow's own handler.
      activity.findViewById(R.id.menuArrow).performClick();
    }

    activity.findViewById(R.id.menuContainer).setVisibility(View.INVISIBLE);
    activity.timerController.resumeCountdown(activity.selfTimerListener.getTimerSeconds(), new MenuAnimCallback(this));
  }
}
