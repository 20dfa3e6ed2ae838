/*
 * Forwards a menu click to the activity's effect helper, then calls reapplyRotation on the overlay
 * controller, so rotation is applied after the helper's changes.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;

class MenuClickListener implements OnClickListener {
  final CameraActivity activity;

  MenuClickListener(CameraActivity activity) {
    this.activity = activity;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    activity.effectHelper.onClick(v);
    activity.overlayController.reapplyRotation();
  }
}
