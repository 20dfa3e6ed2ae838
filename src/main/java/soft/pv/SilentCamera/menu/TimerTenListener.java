/*
 * Handles the 10-second item: shows the small 10-second icon with id modeTimer and sets the
 * countdown to 10 through setTimerSeconds.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;

class TimerTenListener implements OnClickListener {
	final TimerModeButton timer;

	TimerTenListener(TimerModeButton timer) {
		this.timer = timer;
	}

	@Override
	public void onClick(View v) {
		timer.timerModeIcon.setImageResource(R.drawable.ic_selftimer_10_small);
		timer.setTimerSeconds(10);
	}
}
