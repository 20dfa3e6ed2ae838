/*
 * Builds a popup of image buttons that opens below a tab bar and rotates its item area with the
 * device. The constructor configures the popup, inflates the layout and starts orientation
 * tracking. addItem appends one button per MenuItem, and each button's click is posted, runs the
 * item's handler and then dismisses the popup. show measures the content and places it centred
 * under the given tab. A touch outside the popup dismisses it, and any dismissal stops orientation
 * tracking.
 */
package soft.pv.SilentCamera.submenu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import com.appclub.orientation.OrientationManager;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.ViewRotator;

public class SubMenu {
	private static final String TAG = SubMenu.class.getSimpleName();

	private Context context;
	/**
	 * Package-visible so the click runnable and the touch listener can dismiss it.
	 */
	PopupWindow popupWindow;
	private View menuView;
	private View arrowUp;
	private WindowManager windowManager;
	private LayoutInflater inflater;
	/**
	 * Raw list that is only appended to; each button holds its own item through its click
	 * listener.
	 */
	private List items = new ArrayList();
	OrientationManager orientationManager;

	public SubMenu(Context context) {
		this.context = context;

		popupWindow = new PopupWindow(context);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(context
				.getResources()));
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// With outside touches enabled, a tap beyond the popup reaches the interceptor as
		// ACTION_OUTSIDE, which dismisses it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchInterceptor(new TouchDismissListener(this));
		// A second TouchDismissListener instance; the two share nothing but the owner they point
		// to.
		popupWindow.setOnDismissListener(new TouchDismissListener(this));
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the layout params are set by hand on the next line.
		menuView = inflater.inflate(R.layout.sub_menu, null);
		menuView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Rotates the scroll area with device orientation; it is enabled once here and disabled
		// when the popup is dismissed.
		orientationManager = new OrientationManager(this.context.getApplicationContext()).add(
				new ViewRotator((ViewGroup) menuView
						.findViewById(R.id.scrollview)));
		arrowUp = menuView.findViewById(R.id.arrowUp);
		popupWindow.setContentView(menuView);
		orientationManager.enable();
		popupWindow.setAnimationStyle(R.style.Animation_SubMenu);
	}

	/**
	 * Each call inflates a new button, so adding the same item twice gives two buttons.
	 */
	public void addItem(MenuItem item) {
		items.add(item);
		final View menuItem = inflater.inflate(R.layout.sub_menu_item,
				null);
		ImageButton subMenuItemButton = (ImageButton) menuItem
				.findViewById(R.id.subMenuItem);
		subMenuItemButton.setImageDrawable(item.getDrawable());
		subMenuItemButton.setOnClickListener(new MenuItemClickListener(this,
				item));
		((ViewGroup) menuView.findViewById(R.id.items)).addView(menuItem);
	}

	public void show(View parentTab) {
		// Measuring with UNSPECIFIED gives the content's natural size, which the centring below
		// needs before the popup is shown.
		menuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		int rootLocation[] = new int[2];

		View root = parentTab.getRootView();
		View container = root.findViewById(R.id.menuContainer);
		// The container's on-screen top plus its height gives the popup's top edge; for example, a
		// container at y=50 that is 80 tall puts the popup at y=130.
		container.getLocationOnScreen(rootLocation);
		Rect rect = new Rect(rootLocation[0], rootLocation[1], rootLocation[0]
				+ parentTab.getWidth(), rootLocation[1] + container.getHeight());

		// Centres the menu on the tab: with the tab's left at 200, a tab 120 wide and a menu 80
		// wide, x is 200 + (120 - 80) / 2 = 220. If the menu is wider than the tab, the offset is
		// negative.
		int x = parentTab.getLeft()
				+ (parentTab.getMeasuredWidth() - popupWindow.getContentView()
						.getMeasuredWidth()) / 2;
		int y = rect.bottom;

		popupWindow.showAtLocation(parentTab, Gravity.NO_GRAVITY, x, y);
	}
}
