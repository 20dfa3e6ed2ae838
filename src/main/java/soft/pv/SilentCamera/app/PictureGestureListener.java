/*
 * Turns a confirmed single tap on the picture screen into a toggle of its top and menu button
 * groups. The menu's visibility decides the direction, and only the menu view is animated. The
 * attached fade listener then sets both groups at the animation's end, which keeps them in step.
 */
package soft.pv.SilentCamera.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import soft.pv.SilentCamera.R;

class PictureGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PictureTouchListener touchListener;

	PictureGestureListener(PictureTouchListener pictureTouchListener) {
		super();
		touchListener = pictureTouchListener;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		View topButtons = touchListener.activity.findViewById(R.id.topButtons);
		final View menuButtons = touchListener.activity.findViewById(R.id.menuButtons);
		// Only VISIBLE counts as shown, so both INVISIBLE and GONE lead to the fade-in.
		if (menuButtons.getVisibility() == View.VISIBLE) {
			Animation fadeOut = AnimationUtils.loadAnimation(touchListener.activity
					.getApplicationContext(), R.anim.fadeout_menu);
			fadeOut.setAnimationListener(new MenuFadeOutListener(this, topButtons, menuButtons));
			// The top buttons are not animated; they switch state only when the menu's animation
			// ends.
			menuButtons.startAnimation(fadeOut);
		} else {
			Animation fadeIn = AnimationUtils.loadAnimation(touchListener.activity
					.getApplicationContext(), R.anim.fadein_menu);
			fadeIn.setAnimationListener(new MenuFadeInListener(this, topButtons, menuButtons));
			menuButtons.startAnimation(fadeIn);
		}
		// Returning true marks the tap as consumed.
		return true;
	}
}
