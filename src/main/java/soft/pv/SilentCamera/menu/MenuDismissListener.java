/*
 * On a tap, clicks the menuArrow view as if the user had, then posts a PreviewRefreshTask so the
 * camera switch runs after this handler returns.
 */
package soft.pv.SilentCamera.menu;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import soft.pv.SilentCamera.R;

public class MenuDismissListener implements OnClickListener {

	private static final String TAG = MenuDismissListener.class
			.getSimpleName();

	private Context context;
	
	public MenuDismissListener(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		final ViewGroup rootView = (ViewGroup) view.getRootView();
		rootView.findViewById(R.id.menuArrow).performClick();

		// The Handler binds to the calling thread's looper, so the task runs later on this same
		// thread.
		new Handler().post(new PreviewRefreshTask(this, rootView));
	}
}
