/*
 * Handles the off item: sets the delay to 0 and shows the small off icon; setTimerSeconds(0) also
 * shows the count icon from entry 0 of TIMER_ICONS.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;

class TimerOffListener implements OnClickListener {
	final TimerModeButton timer;

	TimerOffListener(TimerModeButton timer) {
		this.timer = timer;
	}

	@Override
	public void onClick(View v) {
		timer.timerSeconds = 0;
		timer.timerModeIcon.setImageResource(R.drawable.ic_selftimer_off_small);
		timer.setTimerSeconds(0);
	}
}
