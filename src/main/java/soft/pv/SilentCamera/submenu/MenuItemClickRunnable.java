/*
 * Runs a posted submenu click: calls the item's listener, if one is set, with the clicked view,
 * then closes the owning popup.
 */
package soft.pv.SilentCamera.submenu;

import android.view.View;

class MenuItemClickRunnable implements Runnable {

	final MenuItemClickListener owner;

	private final MenuItem item;
	private final View anchor;

	MenuItemClickRunnable(MenuItemClickListener owner, MenuItem item,
			View anchor) {
		this.owner = owner;
		this.item = item;
		this.anchor = anchor;
	}

	@Override
	public void run() {
		View.OnClickListener listener = item.getListener();
		if (listener != null)
			listener.onClick(anchor);
		// Reached through the click listener to its SubMenu; this dismissal also fires the popup's
		// dismiss listener.
		owner.owner.popupWindow.dismiss();
	}
}
