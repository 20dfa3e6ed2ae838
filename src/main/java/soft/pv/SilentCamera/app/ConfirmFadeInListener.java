package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Makes the button bar visible once its fade-in ends, ready for the next tap.
 */
class ConfirmFadeInListener implements AnimationListener {
	final ConfirmGestureListener gestureListener;
	private final View menuButtons;

	ConfirmFadeInListener(ConfirmGestureListener confirmGestureListener, View menu) {
		super();
		gestureListener = confirmGestureListener;
		menuButtons = menu;
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		menuButtons.setVisibility(View.VISIBLE);
	}
}
