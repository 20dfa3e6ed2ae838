/*
 * Animation callback for the serial screen's fade-out. At the end of the shared animation it hides
 * the menu buttons and the thumbnail gallery together.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class SerialFadeOutListener implements AnimationListener {
	final SerialGestureListener gestureListener;
	private final View menuButtons;
	private final View gallery;

	SerialFadeOutListener(SerialGestureListener serialGestureListener, View menuButtons,
			View gallery) {
		super();
		gestureListener = serialGestureListener;
		this.menuButtons = menuButtons;
		this.gallery = gallery;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		menuButtons.setVisibility(View.GONE);
		gallery.setVisibility(View.GONE);

	}
}
