/*
 * Shows a pop-up with torch and off items when tapped; each item's listener writes its mode back
 * into this object, applies it through CameraController and swaps the small icon with id
 * modeFlash.
 */
package soft.pv.SilentCamera.menu;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.submenu.MenuItem;
import soft.pv.SilentCamera.submenu.SubMenu;

public class FlashModeButton implements OnClickListener {
	private Context context;
	/**
	 * Starts as "off"; the two listeners set it to "torch" or "off", and getMode reports the last
	 * choice.
	 */
	String mode = "off";

	public FlashModeButton(Context context) {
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
		// flash icon
		final ImageView modeIcon = (ImageView) view.getRootView()
				.findViewById(R.id.modeFlash);

		MenuItem torchMode = new MenuItem(context.getResources().getDrawable(
				R.drawable.ic_flash_on));
		torchMode.setListener(new FlashTorchListener(this, modeIcon));
		menu.addItem(torchMode);
		MenuItem offMode = new MenuItem(context.getResources().getDrawable(
				R.drawable.ic_flash_off));
		offMode.setListener(new FlashOffListener(this, modeIcon));
		menu.addItem(offMode);

		menu.show(view);
	}
}
