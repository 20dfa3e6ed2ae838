/*
 * Deletes the picture shown in the pager once the user confirms. It then re-queries the images and
 * rebuilds the pager on a valid page, replacing the cursor held by the PictureActivity.
 */
package soft.pv.SilentCamera.app;

import android.content.DialogInterface;
import android.widget.Toast;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.view.PictureAdapter;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final DeleteClickListener clickListener;

  DeleteConfirmListener(DeleteClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /*
   * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    int pos = clickListener.activity.pager.getCurrentItem();

    // With an empty cursor there is nothing at pos to delete, so only a not-found toast is shown.
    if (clickListener.activity.imageCursor.getCount() == 0) {
      Toast.makeText(clickListener.activity.getApplicationContext(), R.string.picture_not_found, Toast.LENGTH_SHORT).show();
    } else {
      clickListener.activity.imageCursor.delete(pos, clickListener.activity.getApplicationContext());
      Toast.makeText(clickListener.activity, R.string.delete_complete, Toast.LENGTH_SHORT).show();
      // A fresh query replaces the cursor, so the count and positions reflect the deletion.
      clickListener.activity.imageCursor = clickListener.activity.imageQuery.query();

      if (clickListener.activity.imageCursor.getCount() == 0) {
        // Deleting the only picture leaves nothing to show, so the screen closes.
        clickListener.activity.finish();
      } else {
        // Clamps pos when the deleted item was last. For example, with 5 pictures and pos 4 the
        // new count is 4, so pos becomes 3.
        if (clickListener.activity.imageCursor.getCount() <= pos) {
          pos = clickListener.activity.imageCursor.getCount() - 1;
        }
        // A new adapter is built because the old one holds the replaced cursor.
        PictureAdapter adapter = new PictureAdapter(clickListener.activity.getApplicationContext(), clickListener.activity.imageCursor);
        clickListener.activity.pager.setAdapter(adapter);
        clickListener.activity.pager.setCurrentItem(pos);
      }
    }
  }
}
