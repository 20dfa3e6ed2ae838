/*
 * Shows a pop-up with off, 3, 5 and 10-second self-timer items; each item's listener changes
 * timerModeIcon and calls setTimerSeconds, which stores the delay and updates the countdown icon.
 * getTimerSeconds reports the stored value, 0 meaning off.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.TimerController;
import soft.pv.SilentCamera.submenu.MenuItem;
import soft.pv.SilentCamera.submenu.SubMenu;

public class TimerModeButton implements OnClickListener {

	private com.appclub.a.a activity;
	int timerSeconds = 0;
	ImageView timerModeIcon;
	private ImageView timerCountIcon;

	public TimerModeButton(com.appclub.a.a activity) {
		super();
		this.activity = activity;
		// Both icons are fetched once, in the constructor, and reused by every later call.
		timerModeIcon = (ImageView) activity.findViewById(R.id.modeTimer);
		timerCountIcon = (ImageView) activity.findViewById(R.id.timerCount);
	}

	public int getTimerSeconds() {
		return timerSeconds;
	}

	@Override
	public void onClick(View view) {
		// show sub menu
		SubMenu menu = new SubMenu(activity);

		MenuItem item = new MenuItem(activity.getResources().getDrawable(
				R.drawable.ic_selftimer_off));
		item.setListener(new TimerOffListener(this));
		menu.addItem(item);

		item = new MenuItem(activity.getResources().getDrawable(
				R.drawable.ic_selftimer_3));
		item.setListener(new TimerThreeListener(this));
		menu.addItem(item);

		item = new MenuItem(activity.getResources().getDrawable(
				R.drawable.ic_selftimer_5));
		item.setListener(new TimerFiveListener(this));
		menu.addItem(item);

		item = new MenuItem(activity.getResources().getDrawable(
				R.drawable.ic_selftimer_10));
		item.setListener(new TimerTenListener(this));
		menu.addItem(item);

		menu.show(view);
	}

	public void setTimerSeconds(int timerSeconds) {
		this.timerSeconds = timerSeconds;
		// The seconds value indexes TIMER_ICONS directly, so it must be a valid index; the
		// listeners pass 0, 3, 5 or 10. The icon is made visible even for 0.
		timerCountIcon.setImageResource(TimerController.TIMER_ICONS[timerSeconds]);
		timerCountIcon.setVisibility(View.VISIBLE);
	}
}
