/*
 * Negative button of the save-all prompt, which only cancels the dialog and leaves the serial
 * screen open and unchanged.
 */
package soft.pv.SilentCamera.app;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SaveAllCancelListener implements OnClickListener {
	final SaveAllClickListener clickListener;

	SaveAllCancelListener(SaveAllClickListener saveAllClickListener) {
		super();
		clickListener = saveAllClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
