/*
 * Save button of the serial screen. With at least one picture checked it asks for confirmation
 * before the unchecked pictures are deleted; otherwise it shows a no-selection message.
 */
package soft.pv.SilentCamera.app;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;

class SaveClickListener implements OnClickListener {
	final SerialPictureActivity activity;

	SaveClickListener(SerialPictureActivity serialPictureActivity) {
		super();
		activity = serialPictureActivity;
	}

	@Override
	public void onClick(View v) {
		// With nothing checked the delete task would remove every picture, so this path only shows
		// an info dialog.
		if (activity.choicePictures.size() > 0) {
			new AlertDialog.Builder(activity).setMessage(R.string.confirm_save).setCancelable(false)
					.setPositiveButton(android.R.string.yes, new SaveConfirmListener(this))
					.setNegativeButton(android.R.string.no, new SaveCancelListener(this)).show();
		} else {
			new AlertDialog.Builder(activity).setTitle(R.string.error_no_select).setCancelable(false)
					.setIcon(android.R.drawable.ic_dialog_info).setPositiveButton(
							android.R.string.yes, new ErrorDismissListener(this)).show();
		}

	}
}
