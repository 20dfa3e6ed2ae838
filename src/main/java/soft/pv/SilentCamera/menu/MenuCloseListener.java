/*
 * Animation callbacks for the closing slide of SlidingMenu: the menu's controls are disabled while
 * it moves, and only at the end is the content hidden, the controls enabled again and the
 * animation cleared.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class MenuCloseListener implements AnimationListener {
	final SlidingMenu menu;

	MenuCloseListener(SlidingMenu m) {
		menu = m;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		menu.setMenuEnabled(false);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		menu.menuContent.setVisibility(View.GONE);
		menu.setMenuEnabled(true);
		menu.menuContainer.setAnimation(null);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
