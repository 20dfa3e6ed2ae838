/*
 * Negative button of the partial-save prompt, which only cancels the dialog and keeps all
 * selections.
 */
package soft.pv.SilentCamera.app;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {
	final SaveClickListener clickListener;

	SaveCancelListener(SaveClickListener saveClickListener) {
		super();
		clickListener = saveClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
