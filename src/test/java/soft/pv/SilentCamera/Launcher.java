/*
 * Launches the app through its launcher intent, prints its view tree to standard output and
 * renders the decor view into target/screen.png. print walks the tree depth first, adding two
 * spaces of indent per level.
 */
package soft.pv.SilentCamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;

/** Starts the app from its launcher intent, prints the views on screen and saves a picture of it. */
public class Launcher extends AppTest {

	@Test
	public void start() throws Exception {
		Activity activity = launch().get();
		View screen = activity.getWindow().getDecorView();
		print(screen, "");
		// Sized from the laid-out decor view, so the activity must be fully set up first, as
		// launch does.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}

	static void print(View view, String indent) {
		// Views without an id print an empty name instead of failing on the resource lookup.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		String[] shown = { "visible", "invisible", "gone" };
		// Visibility values are 0, 4 and 8, so dividing by 4 indexes visible, invisible and gone.
		System.out.println(indent + id + " " + view.getClass().getSimpleName() + " " + shown[view.getVisibility() / 4]
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
