/*
 * Toggles a side menu open or shut on each tap, sliding menuContainer by the width of menuContent
 * and rotating the menuArrow view, both over 200 ms. The two animation listeners, created once
 * here, call setMenuEnabled and read the view fields that onClick fills.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import soft.pv.SilentCamera.R;

public class SlidingMenu implements OnClickListener {
	private boolean open = false;
	private MenuOpenListener openListener = new MenuOpenListener(this);
	private MenuCloseListener closeListener = new MenuCloseListener(this);
	View menuContainer;
	View menuContent;

	public boolean isOpen() {
		return open;
	}

	@Override
	public void onClick(View view) {
		menuContainer = view.getRootView().findViewById(R.id.menuContainer);
		menuContent = menuContainer.findViewById(R.id.menuContent);

		this.open = !open;
		Animation slide = null;
		Animation arrowAnim = null;
		if (open) {
			menuContent.setVisibility(View.VISIBLE);

			// Opening slides in from the left: with a measured width of 120 px the container
			// starts at x = -120 and ends at 0; closing runs the reverse.
			slide = new TranslateAnimation(-menuContent.getMeasuredWidth(), 0, 0,
					0);
			slide.setInterpolator(view.getContext(),
					android.R.anim.accelerate_decelerate_interpolator);
			slide.setAnimationListener(openListener);

			arrowAnim = AnimationUtils.loadAnimation(view.getContext(),
					R.anim.rotate_arrow);
		} else {
			slide = new TranslateAnimation(0, -menuContent.getMeasuredWidth(), 0,
					0);
			slide.setInterpolator(view.getContext(),
					android.R.anim.accelerate_interpolator);
			slide.setAnimationListener(closeListener);

			arrowAnim = AnimationUtils.loadAnimation(view.getContext(),
					R.anim.reverse_rotate_arrow);
		}

		slide.setDuration(200);
		menuContainer.startAnimation(slide);

		arrowAnim.setDuration(200);
		view.findViewById(R.id.menuArrow).startAnimation(arrowAnim);
	}

	/**
	 * Sets enabled on each direct child of menuContent and on menuArrow, so taps during a slide
	 * are ignored; menuContainer must already be set by onClick.
	 */
	final void setMenuEnabled(boolean enabled) {
		ViewGroup menu = (ViewGroup) menuContainer
				.findViewById(R.id.menuContent);
		int childCount = menu.getChildCount();
		for (int i = 0; i < childCount; i++) {
			menu.getChildAt(i).setEnabled(enabled);
		}
		menuContainer.findViewById(R.id.menuArrow).setEnabled(enabled);
	}
}
