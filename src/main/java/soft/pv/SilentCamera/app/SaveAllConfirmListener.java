/*
 * Confirming save-all only finishes the serial screen; it deletes nothing, so all the pictures
 * stay in media storage.
 */
package soft.pv.SilentCamera.app;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SaveAllConfirmListener implements OnClickListener {
	final SaveAllClickListener clickListener;

	SaveAllConfirmListener(SaveAllClickListener saveAllClickListener) {
		super();
		clickListener = saveAllClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		clickListener.activity.finish();
	}
}
