/*
 * Shows a pop-up with auto and manual focus items when tapped; each item's listener writes its
 * mode into this object, forwards it to CameraController and updates the icon with id modeFocus.
 */
package soft.pv.SilentCamera.menu;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.submenu.MenuItem;
import soft.pv.SilentCamera.submenu.SubMenu;

public class FocusModeButton implements OnClickListener {
	private Context context;
	/**
	 * Starts as "auto"; FocusManualListener sets it to null, so callers of getMode must treat null
	 * as manual.
	 */
	String mode = "auto";

	public FocusModeButton(Context context) {
		super();
		this.context = context;
	}

	public String getMode() {
		return mode;
	}

	@Override
	public void onClick(View view) {
		// show sub menu
		SubMenu menu = new SubMenu(context);
		// focus icon
		final ImageView modeIcon = (ImageView) view.getRootView()
				.findViewById(R.id.modeFocus);

		MenuItem autoMode = new MenuItem(context.getResources().getDrawable(
				R.drawable.ic_focus_auto));
		autoMode.setListener(new FocusAutoListener(this, modeIcon));
		menu.addItem(autoMode);
		MenuItem manualMode = new MenuItem(context.getResources().getDrawable(
				R.drawable.ic_focus_manual));
		manualMode.setListener(new FocusManualListener(this, modeIcon));
		menu.addItem(manualMode);

		menu.show(view);
	}
}
