/*
 * Closes the picture screen when the view is clicked, by finishing the PictureActivity this
 * listener was built with.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
  final PictureActivity activity;

  BackClickListener(PictureActivity activity) {
    this.activity = activity;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
