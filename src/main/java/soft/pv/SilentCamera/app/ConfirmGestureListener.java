/*
 * Turns a confirmed single tap on the confirm screen into a menu toggle. A visible menu gets the
 * fade-out animation, and any other state gets the fade-in. The visibility change itself is left
 * to the attached fade listener, which applies it when the animation ends.
 */
package soft.pv.SilentCamera.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import soft.pv.SilentCamera.R;

class ConfirmGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ConfirmTouchListener touchListener;

	ConfirmGestureListener(ConfirmTouchListener confirmTouchListener) {
		touchListener = confirmTouchListener;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		final View menuButtons = touchListener.activity.findViewById(R.id.menuButtons);
		// Only VISIBLE counts as shown, so both INVISIBLE and GONE take the fade-in branch.
		if (menuButtons.getVisibility() == View.VISIBLE) {
			Animation fadeOut = AnimationUtils.loadAnimation(touchListener.activity
					.getApplicationContext(), R.anim.fadeout_menu);
			fadeOut.setAnimationListener(new ConfirmFadeOutListener(this, menuButtons));
			menuButtons.startAnimation(fadeOut);
		} else {
			Animation fadeIn = AnimationUtils.loadAnimation(touchListener.activity
					.getApplicationContext(), R.anim.fadein_menu);
			fadeIn.setAnimationListener(new ConfirmFadeInListener(this, menuButtons));
			menuButtons.startAnimation(fadeIn);
		}
		// Returning true marks the tap as consumed.
		return true;
	}
}
