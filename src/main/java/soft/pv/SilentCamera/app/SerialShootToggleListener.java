/*
 * Toggles burst shooting through the view's selected state. Turning it on closes the menu,
 * disables the controls, hides the timer and menu, and starts preview capture with
 * SerialStartCallback. Turning it off restores these views and clears the preview callback, then
 * starts serial capture with SerialStopCallback.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;

class SerialShootToggleListener implements OnClickListener {
  final CameraActivity activity;

  SerialShootToggleListener(CameraActivity cameraActivity) {
    activity = cameraActivity;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View view) {
    // The state is flipped first, so the check below sees the new state: selected means burst was
    // just switched on.
    view.setSelected(!view.isSelected());
    if (view.isSelected()) {
      if (activity.effectHelper.isOpen()) {
        activity.findViewById(R.id.menuArrow).performClick();
      }
      activity.setControlsEnabled(false);
      activity.timerCountView.setVisibility(View.GONE);
      activity.findViewById(R.id.menuContainer).setVisibility(View.GONE);
      Toast.makeText(activity.getApplicationContext(), R.string.start_serial_shoot, Toast.LENGTH_SHORT).show();
      CameraController.getInstance().startPreviewCapture(activity, new SerialStartCallback(this));
    } else {
      activity.findViewById(R.id.menuContainer).setVisibility(View.VISIBLE);
      activity.timerCountView.setVisibility(View.VISIBLE);
      // The preview callback is cleared before startSerialCapture, so frame capture stops before
      // that step begins.
      CameraController.getInstance().clearPreviewCallback();
      Toast.makeText(activity.getApplicationContext(), R.string.stop_serial_shoot, Toast.LENGTH_SHORT).show();
      CameraController.getInstance().startSerialCapture(new SerialStopCallback(this));
      // Controls come back right after startSerialCapture returns. The progress overlay is left to
      // SerialStopCallback.
      activity.setControlsEnabled(true);
    }
  }
}
