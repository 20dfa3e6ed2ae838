/*
 * Builds a send intent for the picture on the pager's current page and opens the system chooser.
 * It then messages the activity's handler with that page in arg1, so the pager can be rebuilt at
 * the same place.
 */
package soft.pv.SilentCamera.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import soft.pv.SilentCamera.R;

class ShareRunnable implements Runnable {
  final PictureActivity activity;

  ShareRunnable(PictureActivity activity) {
    this.activity = activity;
  }

  /*
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    int pos = activity.pager.getCurrentItem();
    Intent i = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
    i.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
    i.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
    // The attached stream is the content URI of the cursor row at the current page.
    i.putExtra(Intent.EXTRA_STREAM, activity.imageCursor.getUri(pos, activity.getApplicationContext()));
    i.setType("image/png");
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    activity.startActivity(Intent.createChooser(i, null));
    Message msg = new Message();
    // arg1 carries the page index back to the handler.
    msg.arg1 = pos;
    activity.handler.sendMessage(msg);
  }
}
