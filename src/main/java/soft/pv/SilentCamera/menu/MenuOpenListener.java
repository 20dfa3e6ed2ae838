/*
 * Animation callbacks for the opening slide of SlidingMenu: controls are disabled while the menu
 * moves in and enabled again at the end, when the finished animation is cleared from the
 * container.
 */
package soft.pv.SilentCamera.menu;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class MenuOpenListener implements AnimationListener {
	final SlidingMenu menu;

	MenuOpenListener(SlidingMenu m) {
		menu = m;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		menu.setMenuEnabled(false);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		menu.setMenuEnabled(true);
		menu.menuContainer.setAnimation(null);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
