/*
 * On click, asks the user to confirm deleting the current picture. Yes goes to
 * DeleteConfirmListener and no goes to DeleteCancelListener, and each reaches the PictureActivity
 * through this listener.
 */
package soft.pv.SilentCamera.app;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;

class DeleteClickListener implements OnClickListener {
  final PictureActivity activity;

  DeleteClickListener(PictureActivity activity) {
    this.activity = activity;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    // The dialog is not cancelable, so the back key cannot dismiss it and the user must answer yes
    // or no.
    builder.setMessage(R.string.confirm_delete)
        .setCancelable(false)
        .setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this))
        .setNegativeButton(android.R.string.no, new DeleteCancelListener(this))
        .show();
  }
}
