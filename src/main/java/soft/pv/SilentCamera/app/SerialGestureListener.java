/*
 * Turns a confirmed single tap on the serial screen's large picture into a toggle of its menu
 * buttons and thumbnail gallery. The menu's visibility picks the direction. One animation instance
 * runs on both views, and its listener sets the final visibility of both when it ends.
 */
package soft.pv.SilentCamera.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import soft.pv.SilentCamera.R;

class SerialGestureListener extends GestureDetector.SimpleOnGestureListener {
	final SerialTouchListener touchListener;

	SerialGestureListener(SerialTouchListener serialTouchListener) {
		super();
		touchListener = serialTouchListener;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		final View menuButtons = touchListener.activity.findViewById(R.id.menuButtons);
		final View gallery = touchListener.activity.findViewById(R.id.gallery);
		// Only VISIBLE counts as shown; INVISIBLE or GONE leads to the fade-in branch.
		if (menuButtons.getVisibility() == View.VISIBLE) {
			Animation fadeOut = AnimationUtils.loadAnimation(touchListener.activity
					.getApplicationContext(), R.anim.fadeout_menu);
			fadeOut.setAnimationListener(new SerialFadeOutListener(this, menuButtons, gallery));
			menuButtons.startAnimation(fadeOut);
			// The same Animation object drives both views, so they fade in step.
			gallery.startAnimation(fadeOut);
		} else {
			Animation fadeIn = AnimationUtils.loadAnimation(touchListener.activity
					.getApplicationContext(), R.anim.fadein_menu);
			fadeIn.setAnimationListener(new SerialFadeInListener(this, menuButtons, gallery));
			menuButtons.startAnimation(fadeIn);
			gallery.startAnimation(fadeIn);
		}
		// Returning true marks the tap as consumed.
		return true;
	}
}
