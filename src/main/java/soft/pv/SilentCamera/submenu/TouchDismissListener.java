package soft.pv.SilentCamera.submenu;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the owning menu when a touch lands outside its window; other touches pass on unhandled.
 */
class TouchDismissListener implements View.OnTouchListener {
	final SubMenu owner;

	TouchDismissListener(SubMenu owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		if (event.getAction() == android.view.MotionEvent.ACTION_OUTSIDE) {
			owner.popupWindow.dismiss();
			result = true;
		}
		return result;
	}
}
