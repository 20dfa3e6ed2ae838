/*
 * Handles the 5-second item: shows the small 5-second icon with id modeTimer and sets the
 * countdown to 5 through TimerModeButton.setTimerSeconds.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;

class TimerFiveListener implements OnClickListener {
	final TimerModeButton timer;

	TimerFiveListener(TimerModeButton timer) {
		this.timer = timer;
	}

	@Override
	public void onClick(View v) {
		timer.timerModeIcon.setImageResource(R.drawable.ic_selftimer_5_small);
		timer.setTimerSeconds(5);
	}
}
