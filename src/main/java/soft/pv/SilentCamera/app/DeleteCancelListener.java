/*
 * Negative-button handler of the delete confirmation dialog built by DeleteClickListener; clicking
 * it cancels the dialog and leaves the picture in place.
 */
package soft.pv.SilentCamera.app;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
  final DeleteClickListener clickListener;

  DeleteCancelListener(DeleteClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /*
   * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
