package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Hides both bars once the fade-out ends, so they stay gone after the animation.
 */
class MenuFadeOutListener implements AnimationListener {
	final PictureGestureListener gestureListener;
	private final View topButtons;
	private final View menuButtons2;

	MenuFadeOutListener(PictureGestureListener pictureGestureListener, View menuButtons,
			View menuButtons2) {
		super();
		gestureListener = pictureGestureListener;
		topButtons = menuButtons;
		this.menuButtons2 = menuButtons2;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Without this the views reappear when the animation finishes.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		topButtons.setVisibility(View.GONE);
		menuButtons2.setVisibility(View.GONE);
	}
}
