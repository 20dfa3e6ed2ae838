/*
 * Asks the user to confirm keeping every serial picture. Yes is handled by the save-all confirm
 * listener, and no by the cancel listener.
 */
package soft.pv.SilentCamera.app;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;

class SaveAllClickListener implements OnClickListener {
	final SerialPictureActivity activity;

	SaveAllClickListener(SerialPictureActivity serialPictureActivity) {
		super();
		activity = serialPictureActivity;
	}

	@Override
	public void onClick(View v) {
		// With setCancelable(false), back cannot dismiss the prompt; one of its two buttons must
		// be pressed.
		new AlertDialog.Builder(activity).setMessage(R.string.confirm_all_save).setCancelable(false)
				.setPositiveButton(android.R.string.yes, new SaveAllConfirmListener(this))
				.setNegativeButton(android.R.string.no, new SaveAllCancelListener(this)).show();

	}
}
