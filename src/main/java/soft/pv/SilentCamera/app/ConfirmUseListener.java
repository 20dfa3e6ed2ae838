/*
 * Returns the shown photo to the caller by putting the activity's uri into an OK result intent and
 * then closing the screen.
 */
package soft.pv.SilentCamera.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmUseListener implements OnClickListener {
	final TakeConfirmActivity activity;

	ConfirmUseListener(TakeConfirmActivity takeConfirmActivity) {
		super();
		activity = takeConfirmActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setData(activity.uri);
		// The result must be set before finish for the caller to receive it.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
