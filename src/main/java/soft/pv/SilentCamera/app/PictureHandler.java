/*
 * Rebuilds the picture pager on this Handler's thread from a message whose arg1 is the page to
 * show, then hides the progress overlay.
 */
package soft.pv.SilentCamera.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import soft.pv.SilentCamera.view.PictureAdapter;

class PictureHandler extends Handler {
  final PictureActivity activity;

  PictureHandler(PictureActivity activity) {
    this.activity = activity;
  }

  /*
   * @see android.os.Handler#handleMessage(android.os.Message)
   */
  @Override
  public void handleMessage(Message msg) {
    int pos = msg.arg1;

    // Clamps arg1 to the last index when the cursor has shrunk. An empty cursor gives -1.
    if (activity.imageCursor.getCount() <= pos) {
      pos = activity.imageCursor.getCount() - 1;
    }
    PictureAdapter adapter = new PictureAdapter(activity.getApplicationContext(), activity.imageCursor);
    activity.pager.setAdapter(adapter);
    activity.pager.setCurrentItem(pos);
    activity.progressLayout.setVisibility(View.GONE);
  }
}
