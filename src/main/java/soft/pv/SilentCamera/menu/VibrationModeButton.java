/*
 * Shows a pop-up with vibration on and off items when tapped; their listeners only set the
 * package-visible vibrate flag, which starts false and is read through isVibrate. Neither listener
 * changes any icon.
 */
package soft.pv.SilentCamera.menu;

import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.submenu.MenuItem;
import soft.pv.SilentCamera.submenu.SubMenu;

public class VibrationModeButton implements OnClickListener {

	private com.appclub.a.a activity;
	boolean vibrate = false;

	public VibrationModeButton(com.appclub.a.a activity) {
		super();
		this.activity = activity;
	}

	public boolean isVibrate() {
		return vibrate;
	}

	@Override
	public void onClick(View view) {
		// show sub menu
		SubMenu menu = new SubMenu(activity);

		MenuItem item = new MenuItem(activity.getResources().getDrawable(
				R.drawable.ic_menu_vib));
		item.setListener(new VibrationOnListener(this));
		menu.addItem(item);

		item = new MenuItem(activity.getResources().getDrawable(
				R.drawable.ic_menu_vib_off));
		item.setListener(new VibrationOffListener(this));
		menu.addItem(item);

		menu.show(view);
	}
}
