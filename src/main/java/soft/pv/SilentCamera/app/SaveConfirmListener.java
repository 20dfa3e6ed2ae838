/*
 * Confirming the partial save starts the task that deletes the unchecked pictures and then closes
 * the serial screen.
 */
package soft.pv.SilentCamera.app;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SaveConfirmListener implements OnClickListener {
	final SaveClickListener clickListener;

	SaveConfirmListener(SaveClickListener saveClickListener) {
		super();
		clickListener = saveClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		new DeleteUnselectedTask(this).execute();
	}
}
