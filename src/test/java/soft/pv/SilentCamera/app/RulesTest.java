/*
 * Robolectric tests that check the rules kept by the camera, timer, view-rotation and
 * picture-rotation classes against shadowed camera hardware. Most tests work on the controller
 * returned by CameraController.getInstance(). They set camera parameters through set() and read
 * the results back from the camera's parameters, the controller's fields or the shadow camera.
 */
package soft.pv.SilentCamera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import soft.pv.SilentCamera.AppTest;
import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;
import soft.pv.SilentCamera.camera.CaptureListener;
import soft.pv.SilentCamera.camera.TimerController;
import soft.pv.SilentCamera.camera.ViewRotator;
import soft.pv.SilentCamera.media.ImageBytes;

public class RulesTest extends AppTest {

	/**
	 * Reads the camera's parameters, changes one key and writes them back, so the controller's
	 * next parameter read sees the new value. Returns the changed parameters.
	 */
	static Camera.Parameters set(String key, String value) {
		Camera camera = CameraController.getInstance().getCamera();
		Camera.Parameters parameters = camera.getParameters();
		parameters.set(key, value);
		camera.setParameters(parameters);
		return parameters;
	}

	@Test
	public void zoomFollowsTheCamerasZoomType() {
		CameraController controller = CameraController.getInstance();
		// Zoom is supported by default, so zoomTo(12) lands in the camera's parameters. Once
		// zoom-supported is false, neither zoomTo nor applyZoom moves the zoom off 12.
		assertTrue(controller.isZoomSupported());
		controller.zoomTo(12);
		assertEquals(12, controller.getCamera().getParameters().getZoom());
		set("zoom-supported", "false");
		assertFalse(controller.isZoomSupported());
		controller.zoomTo(20);
		controller.applyZoom(20);
		assertEquals(12, controller.getCamera().getParameters().getZoom());
		// Smooth zoom only: the plain zoom is left alone.
		set("smooth-zoom-supported", "true");
		assertTrue(controller.isZoomSupported());
		controller.zoomTo(20);
		controller.applyZoom(20);
		assertEquals(12, controller.getCamera().getParameters().getZoom());
	}

	@Test
	public void burstIntervalStaysWithin10To130() {
		CameraController controller = CameraController.getInstance();
		// The bounds are inclusive: 9 is raised to 10, 130 is kept, and 131 is lowered to 130.
		controller.setBurstInterval(9);
		assertEquals(10, controller.getBurstInterval());
		controller.setBurstInterval(130);
		assertEquals(130, controller.getBurstInterval());
		controller.setBurstInterval(131);
		assertEquals(130, controller.getBurstInterval());
	}

	@Test
	public void switchingTakesFirstCameraOfEachFacing() throws Exception {
		// The facings are passed in camera-id order, so ids 0 and 1 face back and id 2 faces
		// front. Switching must skip id 1 and open id 2.
		phone(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_BACK,
				Camera.CameraInfo.CAMERA_FACING_FRONT);
		CameraController controller = CameraController.getInstance();
		controller.getCamera();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		controller.switchCamera();
		assertEquals(2, ShadowCamera.getLastOpenedCameraId());
		assertTrue(controller.isFrontFacing());
		// After a reset, the next getCamera() opens the first back-facing camera, id 0, again.
		controller.resetCamera();
		controller.getCamera();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertFalse(controller.isFrontFacing());
	}

	@Test
	public void timerCapturesAtZeroAndStopsOnIcon() throws Exception {
		CameraActivity activity = (CameraActivity) launch().get();
		TimerController timer = activity.timerController;
		ShadowCamera camera = Shadow.extract(CameraController.getInstance().getCamera());
		CaptureListener listener = new CaptureListener() {
			public void onCaptureBegin() {}
			public void onCaptureReady() {}
			public void onCaptureSaved(Uri uri) {}
		};
		// A countdown from 2 first shows the ic_timer_2 drawable.
		timer.startCountdown(2, listener);
		assertEquals(R.drawable.ic_timer_2, shadowOf(activity.timerCountView.getDrawable()).getCreatedFromResId());
		// After showIcon(0), three seconds on the main looper outlast the two-step countdown, and
		// no autofocus is requested. A countdown started from 0 requests autofocus at once.
		timer.showIcon(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(camera.hasRequestedAutoFocus());
		timer.startCountdown(0, listener);
		assertTrue(camera.hasRequestedAutoFocus());
	}

	/**
	 * Reads the private mToDegrees field of the view's current animation, which is the end angle
	 * the view is turning to.
	 */
	static float turn(ImageView view) {
		return ReflectionHelpers.getField(view.getAnimation(), "mToDegrees");
	}

	@Test
	public void controlsTurnTheShortWay() {
		FrameLayout root = new FrameLayout(app);
		ImageView view = new ImageView(app);
		root.addView(view);
		view.layout(0, 0, 10, 10);
		// The child is laid out at 10×10 before the rotator is built, so it has a size to animate.
		ViewRotator rotator = new ViewRotator(root);
		rotator.b();
		assertEquals(-90f, turn(view), 0);
		assertEquals(180, CameraController.getInstance().orientation);
		rotator.a();
		assertEquals(360f, turn(view), 0);
		assertEquals(90, CameraController.getInstance().orientation);
	}

	@Test
	public void imageBytesTurnsCounterClockwiseForNegativeDegrees() {
		// A 40×20 picture whose left 20×20 square is white and right half black. It goes through
		// JPEG at quality 100, so colours come back only close to their values. That is why the
		// checks use thresholds of 200 and 50, not exact colours.
		Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLACK);
		for (int x = 0; x < 20; x++) {
			for (int y = 0; y < 20; y++) {
				bitmap.setPixel(x, y, Color.WHITE);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		ImageBytes bytes = new ImageBytes(out.toByteArray());
		bytes.rotate(-90);
		Bitmap turned = BitmapFactory.decodeByteArray(bytes.getData(), 0, bytes.getData().length);
		// Turning by -90 degrees swaps the sides, giving 20 wide by 40 high.
		assertEquals(20, turned.getWidth());
		assertEquals(40, turned.getHeight());
		// The white left half is now at the bottom.
		assertTrue(Color.green(turned.getPixel(10, 35)) > 200);
		assertTrue(Color.green(turned.getPixel(10, 5)) < 50);
	}
}
