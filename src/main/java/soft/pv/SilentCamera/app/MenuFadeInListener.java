/*
 * Animation callback for the single-picture screen's fade-in. When it ends, it shows both the top
 * buttons and the menu buttons, although only the menu view ran the animation.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class MenuFadeInListener implements AnimationListener {
	final PictureGestureListener gestureListener;
	private final View topButtons;
	private final View menuButtons;

	MenuFadeInListener(PictureGestureListener pictureGestureListener, View topButtons,
			View menuButtons) {
		super();
		gestureListener = pictureGestureListener;
		this.topButtons = topButtons;
		this.menuButtons = menuButtons;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Both groups are set here together, so they end in the same state.
		topButtons.setVisibility(View.VISIBLE);
		menuButtons.setVisibility(View.VISIBLE);
	}
}
