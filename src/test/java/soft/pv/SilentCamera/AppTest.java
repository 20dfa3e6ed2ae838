package soft.pv.SilentCamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import soft.pv.SilentCamera.camera.CameraController;

/** A phone with a back and a front camera, and the app's process started anew on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { Device.Phone.class, Device.Jpeg.class })
public abstract class AppTest {
	// The application of the current test, set in phone().
	protected Application app;

	@Before
	public void boot() throws Exception {
		phone(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	/** The device with these cameras; the app's controller counts them anew. */
	protected void phone(int... facings) throws Exception {
		// Must run before the controller is built, since the controller counts the cameras
		// installed here.
		Device.install(facings);
		// Replaces the controller singleton, so each test sees its own cameras and not a previous
		// test's.
		ReflectionHelpers.setStaticField(Class.forName("soft.pv.SilentCamera.camera.CameraHolder"), "instance",
				ReflectionHelpers.callConstructor(CameraController.class));
		app = RuntimeEnvironment.getApplication();
	}

	/** Starts the launcher's activity as the home screen does. */
	protected ActivityController<? extends Activity> launch() throws Exception {
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	@SuppressWarnings("unchecked")
	protected ActivityController<? extends Activity> start(Intent intent) throws Exception {
		// An implicit intent goes to the activity the manifest gives for it.
		intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
		// Runs main-looper tasks due now. Delayed ones still need the clock advanced.
		idle();
		return controller;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
