/*
 * Button handler for the no-selection message; it only cancels the dialog, leaving the serial
 * screen and its checked pictures unchanged.
 */
package soft.pv.SilentCamera.app;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ErrorDismissListener implements OnClickListener {
	final SaveClickListener clickListener;

	ErrorDismissListener(SaveClickListener saveClickListener) {
		super();
		clickListener = saveClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
