/*
 * Holds one submenu entry's icon and an optional click handler that the entry's button runs after
 * a click.
 */
package soft.pv.SilentCamera.submenu;

import android.graphics.drawable.Drawable;
import android.view.View;

public class MenuItem {
	private static final String TAG = MenuItem.class
			.getSimpleName();

	/**
	 * Stays null until set; a null listener means a click only closes the menu.
	 */
	private View.OnClickListener listener = null;
	private Drawable drawable;

	public MenuItem(Drawable drawable) {
		this.drawable = drawable;
	}

	public View.OnClickListener getListener() {
		return listener;
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public Drawable getDrawable() {
		return drawable;
	}
}
