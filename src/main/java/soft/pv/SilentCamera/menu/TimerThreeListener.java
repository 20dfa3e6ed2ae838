/*
 * Handles the 3-second item: shows the small 3-second icon with id modeTimer and sets the
 * countdown to 3 through setTimerSeconds.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;

class TimerThreeListener implements OnClickListener {
	final TimerModeButton timer;

	TimerThreeListener(TimerModeButton timer) {
		this.timer = timer;
	}

	@Override
	public void onClick(View v) {
		timer.timerModeIcon.setImageResource(R.drawable.ic_selftimer_3_small);
		timer.setTimerSeconds(3);
	}
}
