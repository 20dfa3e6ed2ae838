/*
 * On click, calls the preview's setColorDialog and passes the CameraActivity itself as the
 * argument.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;

class ColorDialogListener implements OnClickListener {
  final CameraActivity activity;

  ColorDialogListener(CameraActivity cameraActivity) {
    this.activity = cameraActivity;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    activity.preview.setColorDialog(activity);
  }
}
