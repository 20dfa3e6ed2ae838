/*
 * Shows the progress overlay, then runs the activity's shareRunnable on a new thread so the click
 * handler returns at once.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;

class RefreshClickListener implements OnClickListener {
  final PictureActivity activity;

  RefreshClickListener(PictureActivity activity) {
    this.activity = activity;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    activity.progressLayout.setVisibility(View.VISIBLE);
    new Thread(activity.shareRunnable).start();
  }
}
