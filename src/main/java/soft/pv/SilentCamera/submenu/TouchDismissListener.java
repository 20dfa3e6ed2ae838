package soft.pv.SilentCamera.submenu;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the owning menu when a touch lands outside its window; other touches pass on unhandled.
 * Once the menu is dismissed, its orientation listener stops.
 */
class TouchDismissListener implements View.OnTouchListener, PopupWindow.OnDismissListener {
	final SubMenu owner;

	TouchDismissListener(SubMenu owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			owner.popupWindow.dismiss();
			result = true;
		}
		return result;
	}

	@Override
	public void onDismiss() {
		owner.orientationManager.disable();
	}
}
