/*
 * Builds the camera screen around the shared CameraController singleton. onCreate opens the camera
 * before anything else; if that fails it shows an error dialog that cannot be cancelled and
 * returns before any layout, so every view field stays null. Otherwise it inflates the layout and
 * wires each button to a listener object that gets this activity and reaches its package-private
 * fields, as PreviewFocusListener does with the zoom bar. Every pause releases the camera, and
 * every resume restarts the preview and reloads the last-picture thumbnail from the media store.
 */
package soft.pv.SilentCamera.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.appclub.image.ThumbnailLoader;
import com.appclub.orientation.OrientationManager;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;
import soft.pv.SilentCamera.camera.TimerController;
import soft.pv.SilentCamera.camera.ViewRotator;
import soft.pv.SilentCamera.media.ImageCursor;
import soft.pv.SilentCamera.media.ImageItem;
import soft.pv.SilentCamera.media.ImageQuery;
import soft.pv.SilentCamera.menu.FlashModeButton;
import soft.pv.SilentCamera.menu.FocusModeButton;
import soft.pv.SilentCamera.menu.MenuDismissListener;
import soft.pv.SilentCamera.menu.SlidingMenu;
import soft.pv.SilentCamera.menu.TimerModeButton;
import soft.pv.SilentCamera.menu.VibrationModeButton;
import soft.pv.SilentCamera.view.CameraView;
import soft.pv.SilentCamera.view.PicturePreviewView;

/**
 * The camera screen: preview, shutter, burst toggle, zoom bar, effect menu and last picture.
 */
public class CameraActivity extends com.appclub.a.a {
	private static final String TAG = CameraActivity.class.getSimpleName();

	/**
	 * Stays null when the camera fails to open in onCreate, and onResume uses that to skip all its
	 * work.
	 */
	CameraView preview;
	SeekBar zoomSeekBar;
	int zoomLevel = 0;
	SlidingMenu effectHelper = new SlidingMenu();
	ViewRotator overlayController;
	VibrationModeButton vibrationListener = new VibrationModeButton(this);
	TimerModeButton selfTimerListener;
	TimerController timerController;
	ImageView timerCountView;
	ViewGroup progressLayout;
	Vibrator vibrator;
	private PicturePreviewView lastPicture;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preview needs an open camera when it is inflated.
		try {
			// Called only to open the camera: a RuntimeException from it leads to the error dialog
			// below.
			CameraController.getInstance().getCamera();
		} catch (RuntimeException e) {
			Log.e(TAG, "camera open failed", e);
			// The dialog cannot be cancelled, so its OK button, whose listener gets this activity,
			// is the only way out.
			new AlertDialog.Builder(this).setMessage(R.string.camera_error).setCancelable(false)
					.setPositiveButton(android.R.string.ok, new CameraExitListener(this)).show();
			// Returning before setContentView leaves every view field null, which onResume checks
			// through preview.
			return;
		}
		setContentView(R.layout.camera);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		preview = (CameraView) findViewById(R.id.preview);
		preview.setOnClickListener(new PreviewFocusListener(this));
		zoomSeekBar = (SeekBar) findViewById(R.id.zoom);
		zoomSeekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this));
		// Asked only after the camera is open, because zoom support is read from the open camera.
		zoomSeekBar.setVisibility(CameraController.getInstance().isZoomSupported() ? View.VISIBLE : View.INVISIBLE);
		timerCountView = (ImageView) findViewById(R.id.timerCount);
		progressLayout = (ViewGroup) findViewById(R.id.progressLayout);
		progressLayout.setOnTouchListener(new CameraTouchConsumer(this));
		lastPicture = (PicturePreviewView) findViewById(R.id.lastPicture);

		findViewById(R.id.shooting).setOnClickListener(new MenuToggleListener(this));
		findViewById(R.id.serialShooting).setOnClickListener(new SerialShootToggleListener(this));
		findViewById(R.id.menuArrow).setOnClickListener(new MenuClickListener(this));
		findViewById(R.id.flash).setOnClickListener(new FlashModeButton(this));
		findViewById(R.id.focus).setOnClickListener(new FocusModeButton(this));
		selfTimerListener = new TimerModeButton(this);
		findViewById(R.id.timer).setOnClickListener(selfTimerListener);
		findViewById(R.id.vibration).setOnClickListener(vibrationListener);
		findViewById(R.id.colorEffect).setOnClickListener(new ColorDialogListener(this));
		findViewById(R.id.sceneMode).setOnClickListener(new SceneDialogListener(this));
		View switchCamera = findViewById(R.id.switchCamera);
		switchCamera.setOnClickListener(new MenuDismissListener(this));
		// GONE rather than INVISIBLE, so on a phone without a front camera the button takes no
		// layout space.
		switchCamera.setVisibility(CameraController.getInstance().hasFrontCamera() ? View.VISIBLE : View.GONE);

		// The timer draws its countdown into timerCountView, so that view must be looked up before
		// this line.
		timerController = new TimerController(this).setListener(new SerialShootListener(this)).setImageView(timerCountView);
		overlayController = new ViewRotator((ViewGroup) findViewById(R.id.root));
		// The ViewRotator turns the views under R.id.root as the phone turns; enable() starts the
		// orientation listening.
		new OrientationManager(this).add(overlayController).enable();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Null only when onCreate stopped at the camera error.
		if (preview != null) {
			// After a pause the camera was released; the preview opens it again once it has a size.
			if (preview.getWidth() > 0) {
				preview.restartPreview();
			}
			showLastPicture();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Every pause releases the shared camera, so the next resume depends on the preview to
		// open it again.
		CameraController.getInstance().releaseCamera();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The confirm screen's answer goes to the app that asked for the picture.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			setResult(resultCode, data);
			finish();
		}
	}

	/***
	 * 撮影エフェクト (バイブレーション付き)
	 */
	void showShootEffect() {
		findViewById(R.id.shootEffect).setVisibility(View.VISIBLE);
		// The effect view is shown at once and a task posted 100 ms later hides it;
		// showSerialShootEffect differs only in that task.
		handler.postDelayed(new ShootEffectHideTask(this), 100);
	}

	/***
	 * 撮影エフェクト (無音)
	 */
	void showSerialShootEffect() {
		findViewById(R.id.shootEffect).setVisibility(View.VISIBLE);
		handler.postDelayed(new ShootEffectHider(this), 100);
	}

	/***
	 * 最後に撮影した画像を表示する
	 */
	void showLastPicture() {
		// The query is sorted by _ID descending, so row 0 is the newest picture.
		ImageCursor cursor = new ImageQuery(this).query();
		ImageItem item = null;
		// With an empty store nothing is drawn and item stays null; the click listener below is
		// still set, with that null.
		if (cursor.getCount() > 0) {
			try {
				// getUri moves the cursor to row 0, and the getItem call below relies on that to
				// read the same newest row.
				lastPicture.setImageBitmap(ThumbnailLoader.create(this, cursor.getUri(0, this), 200).getBitmap());
			} catch (Exception e) {
				// A failed thumbnail is only logged; the click target is still set below.
				Log.e(TAG, "thumbnail failed", e);
			}
			item = cursor.getItem();
		}
		// The item holds only the id, so the cursor can be closed before the listener uses it.
		cursor.close();
		lastPicture.setOnClickListener(new ThumbnailClickListener(this, item));
	}

	/***
	 * 撮影用のボタンを有効・無効にする
	 * @param enabled 有効の場合にTrue
	 */
	void setControlsEnabled(boolean enabled) {
		// The burst toggle is not in this list, so it stays usable to end a burst while the
		// shutter and the rest are off.
		findViewById(R.id.shooting).setEnabled(enabled);
		findViewById(R.id.menuArrow).setEnabled(enabled);
		lastPicture.setEnabled(enabled);
		zoomSeekBar.setEnabled(enabled);
	}
}
