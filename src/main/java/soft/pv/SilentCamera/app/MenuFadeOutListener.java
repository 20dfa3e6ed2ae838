/*
 * Animation callback for the single-picture screen's fade-out. When it ends, it hides both the top
 * buttons and the menu buttons, although only the menu view ran the animation.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class MenuFadeOutListener implements AnimationListener {
	final PictureGestureListener gestureListener;
	private final View topButtons;
	private final View menuButtons;

	MenuFadeOutListener(PictureGestureListener pictureGestureListener, View topButtons,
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
		// GONE rather than INVISIBLE frees the layout space of both groups once the fade has
		// finished.
		topButtons.setVisibility(View.GONE);
		menuButtons.setVisibility(View.GONE);
	}
}
