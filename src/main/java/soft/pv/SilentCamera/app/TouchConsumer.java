/*
 * Touch listener that returns true for every event, so the touch counts as consumed and the view's
 * own touch handling is skipped.
 */
package soft.pv.SilentCamera.app;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class TouchConsumer implements OnTouchListener {
  final PictureActivity activity;

  TouchConsumer(PictureActivity activity) {
    this.activity = activity;
  }

  /*
   * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
