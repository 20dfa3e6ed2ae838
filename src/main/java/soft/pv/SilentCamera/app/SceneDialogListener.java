/*
 * On click, calls the preview's setSceneDialog and passes the CameraActivity as the argument, just
 * as ColorDialogListener does for color.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;

class SceneDialogListener implements OnClickListener {
  final CameraActivity activity;

  SceneDialogListener(CameraActivity activity) {
    this.activity = activity;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View view) {
    activity.preview.setSceneDialog(activity);
  }
}
