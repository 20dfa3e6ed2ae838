/*
 * Animation callback for the serial screen's fade-in. At the end of the shared animation it shows
 * the menu buttons and the thumbnail gallery together.
 */
package soft.pv.SilentCamera.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class SerialFadeInListener implements AnimationListener {
	final SerialGestureListener gestureListener;
	private final View menuButtons;
	private final View gallery;

	SerialFadeInListener(SerialGestureListener serialGestureListener, View menu, View gallery) {
		super();
		gestureListener = serialGestureListener;
		menuButtons = menu;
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
		menuButtons.setVisibility(View.VISIBLE);
		gallery.setVisibility(View.VISIBLE);
	}
}
