/*
 * Animation callback for the confirm screen's menu fade-in, where only the end event does
 * anything.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ConfirmFadeInListener implements AnimationListener {
	final ConfirmGestureListener gestureListener;
	private final View menuButtons;

	ConfirmFadeInListener(ConfirmGestureListener confirmGestureListener, View menu) {
		super();
		gestureListener = confirmGestureListener;
		menuButtons = menu;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		menuButtons.setVisibility(View.VISIBLE);
	}
}
