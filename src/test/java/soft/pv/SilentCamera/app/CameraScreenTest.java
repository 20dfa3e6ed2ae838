/*
 * Drives the camera screen, the burst review and the picture viewer end to end on the phone that
 * AppTest installs, starting each through its launcher or capture intent. Camera events are fired
 * by hand through ShadowCamera: autofocus callbacks, preview frames, and main-looper time via
 * later and idle, so each step of a shot happens in the order the test writes it. Results are
 * checked in the media store, in view state, in the shared CameraController and in the activities
 * started. Helpers wrap the recurring steps: shoot is one full shot, burst a run of frames, review
 * and viewer open the follow-up screens.
 */
package soft.pv.SilentCamera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jp.co.sharp.android.hardware.FlashLight;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import soft.pv.SilentCamera.AppTest;
import soft.pv.SilentCamera.Device;
import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;

public class CameraScreenTest extends AppTest {
	/**
	 * Set by open, or directly by the capture test; click and burst read it.
	 */
	CameraActivity activity;

	CameraActivity open() throws Exception {
		activity = (CameraActivity) launch().get();
		return activity;
	}

	static Camera camera() {
		// Read from the controller each time, so it follows a camera switch or a reopen.
		return CameraController.getInstance().getCamera();
	}

	static ShadowCamera shadow() {
		// Extracted anew on each call, since a switch or a resume opens a different Camera object.
		return Shadow.extract(camera());
	}

	static void later(int ms) {
		// Advances the main looper's clock, running delayed posts such as the 100 ms hide of the
		// shoot effect and the timer's seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		// Idles after the click so anything it posted has run before the next assertion.
		idle();
	}

	/** Delivers the frame the one-shot capture waits for. */
	static void frame() {
		// The frame has the camera's current preview size, as Device.frame reads it from the
		// parameters.
		shadow().invokePreviewCallback(Device.frame(camera()));
		idle();
	}

	List<Uri> pictures() {
		List<Uri> uris = new ArrayList<Uri>();
		// Sorted by ascending _ID, so index 0 is the oldest picture, the reverse of the app's own
		// newest-first query.
		try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, null, null, MediaStore.Images.Media._ID)) {
			while (c.moveToNext()) {
				uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0)));
			}
		}
		return uris;
	}

	Bitmap picture(Uri uri) throws Exception {
		return BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri));
	}

	static int light(int pixel) {
		// The frame's two halves are grey, so the green channel alone tells bright from dark.
		return Color.green(pixel);
	}

	/** Picks an item of the submenu that a menu button opens. */
	void pick(int button, int item) {
		click(button);
		// The submenu is a PopupWindow, found as the latest one the application shadow recorded.
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		((ViewGroup) popup.getContentView().findViewById(R.id.items)).getChildAt(item).findViewById(R.id.subMenuItem)
				.performClick();
		idle();
		// Picking an item must also close the popup.
		assertFalse(popup.isShowing());
	}

	/** The shutter, the autofocus and the frame: one picture. */
	void shoot() {
		// Shutter, focus callback, 500 ms of looper time, then the frame: the sequence
		// silentShotSavesTurnedFrame spells out step by step.
		click(R.id.shooting);
		shadow().invokeAutoFocusCallback(true, camera());
		later(500);
		frame();
	}

	static int icon(View view) {
		// Compares by the resource id the drawable was created from, not by its pixels.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 times with 10 ms sleeps, about five seconds, idling the looper between
		// tries so work finishing on other threads can post back; the final assertion fails on
		// timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void startOpensBackCameraWithPreview() throws Exception {
		open();
		// Camera ids follow the facings given to phone, so 0 is the back camera.
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadow().isPreviewing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.zoom).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.switchCamera).getVisibility());
	}

	@Test
	public void switchButtonOnlyWithFrontCamera() throws Exception {
		// A phone with a back camera only, so no switch button.
		phone(Camera.CameraInfo.CAMERA_FACING_BACK);
		open();
		assertEquals(View.GONE, activity.findViewById(R.id.switchCamera).getVisibility());
		// A phone with only a front camera starts on it, and a switch keeps it.
		CameraController.getInstance().releaseCamera();
		phone(Camera.CameraInfo.CAMERA_FACING_FRONT);
		open();
		assertTrue(shadow().isPreviewing());
		click(R.id.switchCamera);
		// On a front-only phone the front camera is id 0, so the switch opens the same id again.
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadow().isPreviewing());
	}

	@Test
	public void silentShotSavesTurnedFrame() throws Exception {
		open();
		// Reports the phone upright and level to the accelerometer before the shot.
		Device.turn(0);
		click(R.id.shooting);
		assertTrue(shadow().hasRequestedAutoFocus());
		shadow().invokeAutoFocusCallback(true, camera());
		later(500);
		frame();
		List<Uri> saved = pictures();
		assertEquals(1, saved.size());
		Bitmap bitmap = picture(saved.get(0));
		// 320x240 turned a quarter clockwise: the bright top of the frame is now on the right.
		assertEquals(240, bitmap.getWidth());
		assertEquals(320, bitmap.getHeight());
		// x 200 lies in the right half of the 240-wide picture, x 40 in the left half.
		assertTrue(light(bitmap.getPixel(200, 160)) > 180);
		assertTrue(light(bitmap.getPixel(40, 160)) < 60);
		assertEquals(app.getString(R.string.save_complete), ShadowToast.getTextOfLatestToast());
		ViewGroup last = (ViewGroup) activity.findViewById(R.id.lastPicture);
		// The thumbnail is the first child of lastPicture and holds a drawable once the picture is
		// saved.
		assertNotNull(((ImageView) last.getChildAt(0)).getDrawable());
	}

	@Test
	public void manualFocusShootsWithoutAutofocus() throws Exception {
		open();
		// Item 1 of the focus submenu is manual focus, as the icon checked next shows.
		pick(R.id.focus, 1);
		assertEquals(R.drawable.ic_focus_manual_small, icon(activity.findViewById(R.id.modeFocus)));
		click(R.id.shooting);
		// Only 100 ms pass and no focus callback is sent, yet the frame still saves a picture.
		later(100);
		frame();
		assertFalse(shadow().hasRequestedAutoFocus());
		assertEquals(1, pictures().size());
	}

	@Test
	public void selfTimerCountsDownThenShoots() throws Exception {
		open();
		// Item 1 of the timer submenu is the three-second timer, as its icon shows.
		pick(R.id.timer, 1);
		View count = activity.findViewById(R.id.timerCount);
		assertEquals(R.drawable.ic_selftimer_3_small, icon(activity.findViewById(R.id.modeTimer)));
		assertEquals(View.VISIBLE, count.getVisibility());
		click(R.id.shooting);
		// During the countdown the burst toggle and the menu are hidden.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.serialShooting).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.menuContainer).getVisibility());
		// Each 1000 ms moves the counter one number down, and no focus is asked until the last one
		// has passed.
		for (int second : new int[] { R.drawable.ic_timer_3, R.drawable.ic_timer_2, R.drawable.ic_timer_1 }) {
			assertEquals(second, icon(count));
			assertFalse(shadow().hasRequestedAutoFocus());
			later(1000);
		}
		shadow().invokeAutoFocusCallback(true, camera());
		later(500);
		frame();
		assertEquals(1, pictures().size());
		// After the shot the counter is back at its first number, ready for the next countdown.
		assertEquals(R.drawable.ic_timer_3, icon(count));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.serialShooting).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.menuContainer).getVisibility());
	}

	/** A burst over the given frames; returns the intent of the review screen it opens. */
	Intent burst(int frames) throws Exception {
		View toggle = activity.findViewById(R.id.serialShooting);
		// The first click starts the burst and turns the shutter off; the frames are sent without
		// idling, and the second click ends the burst.
		click(R.id.serialShooting);
		assertTrue(toggle.isSelected());
		assertFalse(activity.findViewById(R.id.shooting).isEnabled());
		for (int i = 0; i < frames; i++) {
			shadow().invokePreviewCallback(Device.frame(camera()));
		}
		click(R.id.serialShooting);
		// The review screen is started only once saving has finished, so the test polls for it.
		until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(activity.findViewById(R.id.shooting).isEnabled());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void burstSavesEveryEleventhFrameAndOpensReview() throws Exception {
		open();
		// 23 frames give two pictures and 34 give three: one picture per full eleven frames.
		Intent review = burst(23);
		assertEquals(SerialPictureActivity.class.getName(), review.getComponent().getClassName());
		// The review gets the saved Uris, in the store's ascending order, under the extra picture.
		assertEquals(pictures(), review.getParcelableArrayListExtra("picture"));
		assertEquals(2, pictures().size());
	}

	@Test
	public void zoomBarZoomsAndFocusesWhenLetGo() throws Exception {
		open();
		SeekBar bar = activity.zoomSeekBar;
		// x is the middle of the track between the paddings, so the tap lands at half of max-zoom
		// 30, which is 15.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
		assertEquals(15, camera().getParameters().getZoom());
		assertTrue(shadow().hasRequestedAutoFocus());
		// Letting go starts a focus, and the bar stays off until its callback.
		assertFalse(bar.isEnabled());
		shadow().invokeAutoFocusCallback(true, camera());
		assertTrue(bar.isEnabled());
	}

	@Test
	public void tapOnPreviewFocusesWithZoomBarOff() throws Exception {
		open();
		activity.preview.performClick();
		assertTrue(shadow().hasRequestedAutoFocus());
		assertFalse(activity.zoomSeekBar.isEnabled());
		shadow().invokeAutoFocusCallback(true, camera());
		assertTrue(activity.zoomSeekBar.isEnabled());
		// The callback also clears the controller's busy flag, which PreviewFocusListener checks
		// before starting a focus.
		assertFalse(CameraController.getInstance().isBusy());
	}

	@Test
	public void flashTorchAndOff() throws Exception {
		open();
		// Baseline count of sensor listeners, taken before any submenu is opened.
		int listening = shadowOf(Device.sensors()).getListeners().size();
		pick(R.id.flash, 0);
		// Item 0 of the flash submenu turns the torch on through the FlashLight flag.
		assertTrue(FlashLight.lightOn);
		assertEquals(R.drawable.ic_flash_on_small, icon(activity.findViewById(R.id.modeFlash)));
		pick(R.id.flash, 1);
		assertFalse(FlashLight.lightOn);
		assertEquals(R.drawable.ic_flash_off_small, icon(activity.findViewById(R.id.modeFlash)));
		// A closed submenu no longer follows the phone's turns.
		assertEquals(listening, shadowOf(Device.sensors()).getListeners().size());
	}

	@Test
	public void vibrationDecidesWhetherShotVibrates() throws Exception {
		open();
		shoot();
		later(100);
		// Vibration is off at first, so a shot records no vibration time.
		assertEquals(0, shadowOf(activity.vibrator).getMilliseconds());
		pick(R.id.vibration, 0);
		shoot();
		later(100);
		// With vibration on, the shot vibrates for 100 ms, and after the 100 ms wait the shoot
		// effect is hidden again.
		assertEquals(100, shadowOf(activity.vibrator).getMilliseconds());
		assertEquals(View.GONE, activity.findViewById(R.id.shootEffect).getVisibility());
	}

	@Test
	public void colourEffectAndSceneModeDialogsSetTheCamera() throws Exception {
		open();
		click(R.id.colorEffect);
		// Item 2 of the none, mono, sepia list that the phone's camera advertises.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("sepia", camera().getParameters().getColorEffect());
		// The effect keeps the preview size chosen for the screen.
		assertEquals(320, camera().getParameters().getPreviewSize().width);
		click(R.id.sceneMode);
		// Item 1 of the auto, night, portrait list.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("night", camera().getParameters().getSceneMode());
		// A camera with no colour effects or scene modes shows no dialog.
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		// Removing both value lists from the parameters makes the camera report no effects and no
		// scene modes.
		Camera.Parameters parameters = camera().getParameters();
		parameters.remove("effect-values");
		parameters.remove("scene-mode-values");
		camera().setParameters(parameters);
		click(R.id.colorEffect);
		click(R.id.sceneMode);
		// The same dialog as before means neither click opened a new one.
		assertEquals(shown, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void switchCameraTurnsFrontAndBack() throws Exception {
		open();
		View effects = activity.findViewById(R.id.effects);
		// Torch on before the switch, so its return can be checked afterwards.
		pick(R.id.flash, 0);
		click(R.id.switchCamera);
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadow().isPreviewing());
		// The effects menu is hidden while the front camera is in use.
		assertEquals(View.INVISIBLE, effects.getVisibility());
		// The torch went out with the back camera; it comes back with it.
		FlashLight.lightOn = false;
		click(R.id.switchCamera);
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadow().isPreviewing());
		assertEquals(View.VISIBLE, effects.getVisibility());
		// Switching back lights the torch again, as the flash mode still asks for it.
		assertTrue(FlashLight.lightOn);
	}

	@Test
	public void menuSlidesOpenAndShut() throws Exception {
		open();
		View content = activity.findViewById(R.id.menuContent);
		click(R.id.menuArrow);
		// The slide gets 300 ms of looper time in each direction before the check.
		later(300);
		assertTrue(activity.effectHelper.isOpen());
		assertEquals(View.VISIBLE, content.getVisibility());
		// The flash button inside the open menu is enabled.
		assertTrue(activity.findViewById(R.id.flash).isEnabled());
		click(R.id.menuArrow);
		later(300);
		assertEquals(View.GONE, content.getVisibility());
	}

	@Test
	public void turningThePhoneTurnsControlsAndPicture() throws Exception {
		open();
		Device.turn(180);
		// A half turn of the phone gives the controller an orientation of 270.
		assertEquals(270, CameraController.getInstance().orientation);
		assertTrue(activity.findViewById(R.id.modeFlash).getAnimation() instanceof RotateAnimation);
		// The shutter is not among the views that turn.
		assertNull(activity.findViewById(R.id.shooting).getAnimation());
		shoot();
		Bitmap bitmap = picture(pictures().get(0));
		// Turned three quarters: the bright top of the frame is now on the left.
		assertEquals(240, bitmap.getWidth());
		assertTrue(light(bitmap.getPixel(40, 160)) > 180);
	}

	@Test
	public void captureForAnotherAppReturnsThePicture() throws Exception {
		// Started with the capture action, which the manifest routes to this activity.
		ActivityController<? extends Activity> camera = start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
		activity = (CameraActivity) camera.get();
		shoot();
		// A capture for another app opens the confirm screen for a result, with the saved picture
		// as its data.
		Intent confirm = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(pictures().get(0), confirm.getData());
		// Paused as the confirm screen covers it, which releases the camera.
		camera.pause();
		TakeConfirmActivity screen = Robolectric.buildActivity(TakeConfirmActivity.class, confirm).setup().get();
		screen.findViewById(R.id.retake).performClick();
		assertTrue(screen.isFinishing());
		// A cancel reaches onActivityResult and leaves the camera screen open.
		shadowOf(activity).receiveResult(confirm, Activity.RESULT_CANCELED, null);
		camera.resume();
		idle();
		// Resume opened the camera again and restarted its preview.
		assertTrue(shadow().isPreviewing());
		shoot();
		confirm = shadowOf(activity).getNextStartedActivityForResult().intent;
		screen = Robolectric.buildActivity(TakeConfirmActivity.class, confirm).setup().get();
		screen.findViewById(R.id.usePhoto).performClick();
		shadowOf(activity).receiveResult(confirm, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The second shot, the newer of the two stored pictures, is what goes back to the caller.
		assertEquals(pictures().get(1), shadowOf(activity).getResultIntent().getData());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cameraThatCannotOpenShowsErrorAndCloses() throws Exception {
		// A phone with no cameras, so opening camera 0 fails.
		phone();
		open();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.camera_error), shadowOf(dialog).getMessage());
		// OK is the only way out of the error dialog, and it finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	/** Clicks a button of the dialog on screen. */
	static AlertDialog answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Assumes a dialog is showing; button is one of AlertDialog's BUTTON_ constants.
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	ActivityController<SerialPictureActivity> reviewScreen;

	SerialPictureActivity review(int frames) throws Exception {
		open();
		// Builds the review from the very intent the burst started.
		reviewScreen = Robolectric.buildActivity(SerialPictureActivity.class, burst(frames)).setup();
		idle();
		return reviewScreen.get();
	}

	static CheckBox box(Gallery gallery, int position) {
		// Gallery has children only for visible items, so the position is shifted by the first
		// visible one.
		return (CheckBox) gallery.getChildAt(position - gallery.getFirstVisiblePosition()).findViewById(R.id.check);
	}

	@Test
	public void burstReviewShowsTappedAndKeepsTicked() throws Exception {
		// 34 frames give three pictures.
		SerialPictureActivity review = review(34);
		List<Uri> shots = pictures();
		assertEquals(3, shots.size());
		Gallery gallery = (Gallery) review.findViewById(R.id.gallery);
		// Tapping item 1 shows that picture in the photo view, 240 high like the frame.
		gallery.performItemClick(null, 1, 1);
		assertEquals(shots.get(1), review.nowPicture);
		assertEquals(240, ((BitmapDrawable) review.photo.getDrawable()).getBitmap().getHeight());
		// Box 1 is ticked and then unticked, so only picture 0 stays chosen.
		box(gallery, 0).performClick();
		box(gallery, 1).performClick();
		box(gallery, 1).performClick();
		assertEquals(shots.subList(0, 1), review.choicePictures);
		review.findViewById(R.id.usePhoto).performClick();
		assertEquals(app.getString(R.string.confirm_save), shadowOf(answer(AlertDialog.BUTTON_POSITIVE)).getMessage());
		until(review::isFinishing);
		// Saving keeps the ticked picture and removes the others from the store.
		assertEquals(shots.subList(0, 1), pictures());
	}

	@Test
	public void burstReviewKeepsAllOrAsksForATick() throws Exception {
		SerialPictureActivity review = review(34);
		// Leaving and coming back keeps one banner.
		reviewScreen.pause().stop().restart().resume();
		idle();
		assertEquals(1, ((ViewGroup) review.findViewById(R.id.openxad)).getChildCount());
		review.findViewById(R.id.usePhoto).performClick();
		// With nothing ticked, saving shows an error titled error_no_select and the screen stays
		// open.
		assertEquals(app.getString(R.string.error_no_select), shadowOf(answer(AlertDialog.BUTTON_POSITIVE)).getTitle());
		assertFalse(review.isFinishing());
		// Keep-all asks to confirm, and after OK all three pictures stay.
		review.findViewById(R.id.allUse).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(review.isFinishing());
		assertEquals(3, pictures().size());
	}

	PictureActivity viewer(int shots) throws Exception {
		open();
		for (int i = 0; i < shots; i++) {
			shoot();
		}
		// The thumbnail opens the viewer on the newest picture, the last shot.
		click(R.id.lastPicture);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// pictures is oldest first, so the last shot is at index shots - 1.
		assertEquals(pictures().get(shots - 1), intent.getData());
		PictureActivity viewer = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
		idle();
		return viewer;
	}

	static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
		// A full second of looper time after each tap, so delayed work from the touch listener has
		// run before the checks.
		later(1000);
	}

	@Test
	public void viewerPagesTogglesBarsAndCloses() throws Exception {
		PictureActivity viewer = viewer(2);
		// The viewer opens on page 0 for the newest picture, since the app's query is newest
		// first.
		assertEquals(0, viewer.pager.getCurrentItem());
		assertEquals(2, viewer.pager.getAdapter().getCount());
		viewer.pager.setCurrentItem(1);
		// Page 1, the older picture, has its image loaded once it is the current page.
		assertNotNull(((ImageView) viewer.pager.getChildAt(1)).getDrawable());
		tap(viewer.pager);
		// One tap hides both bars, and a second tap shows them again.
		assertEquals(View.GONE, viewer.findViewById(R.id.menuButtons).getVisibility());
		assertEquals(View.GONE, viewer.findViewById(R.id.topButtons).getVisibility());
		tap(viewer.pager);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.topButtons).getVisibility());
		viewer.findViewById(R.id.back).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void viewerDeletesShownPictureAndStepsBack() throws Exception {
		PictureActivity viewer = viewer(2);
		List<Uri> shots = pictures();
		// Page 1 is the older picture, so deleting it leaves only the newer one, index 1 of shots.
		viewer.pager.setCurrentItem(1);
		viewer.findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(shots.subList(1, 2), pictures());
		// The pager steps back to page 0 and has a single page left.
		assertEquals(0, viewer.pager.getCurrentItem());
		assertEquals(1, viewer.pager.getAdapter().getCount());
		viewer.findViewById(R.id.delete).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, pictures().size());
		// Deleting the last picture closes the viewer.
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void viewerSharesShownPicture() throws Exception {
		PictureActivity viewer = viewer(2);
		viewer.pager.setCurrentItem(1);
		viewer.findViewById(R.id.share).performClick();
		// The progress layout is shown while the share is prepared, then hidden.
		assertEquals(View.VISIBLE, viewer.progressLayout.getVisibility());
		until(() -> viewer.progressLayout.getVisibility() == View.GONE);
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Page 1 of the newest-first pager is the oldest picture, index 0 of pictures.
		assertEquals(pictures().get(0), share.getParcelableExtra(Intent.EXTRA_STREAM));
		// Sharing leaves the pager on the same page.
		assertEquals(1, viewer.pager.getCurrentItem());
	}

	@Test
	public void previewSizeFollowsTheScreenRatio() throws Exception {
		open();
		// No size has the 470:320 screen's ratio: the height closest to the screen's width wins.
		assertEquals(320, camera().getParameters().getPreviewSize().width);
		// Released first, so the next launch opens the camera anew for the new screen size.
		CameraController.getInstance().releaseCamera();
		// A 480x800 dp screen has the ratio of the advertised 800x480 size, so that size is
		// picked.
		RuntimeEnvironment.setQualifiers("w480dp-h800dp");
		open();
		assertEquals(800, camera().getParameters().getPreviewSize().width);
	}
}
