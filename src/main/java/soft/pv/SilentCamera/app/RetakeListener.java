/*
 * Finishes the confirm screen without calling setResult, so the caller gets the default canceled
 * result and no picture.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.View.OnClickListener;

class RetakeListener implements OnClickListener {
	final TakeConfirmActivity activity;

	RetakeListener(TakeConfirmActivity takeConfirmActivity) {
		super();
		activity = takeConfirmActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
