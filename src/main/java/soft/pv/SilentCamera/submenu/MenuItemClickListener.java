/*
 * Defers a submenu button click by posting it to the clicked view's queue, where
 * MenuItemClickRunnable handles it.
 */
package soft.pv.SilentCamera.submenu;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
	final SubMenu owner;

	private final MenuItem item;

	MenuItemClickListener(SubMenu owner, MenuItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		v.post(new MenuItemClickRunnable(this, item, v));
	}
}
