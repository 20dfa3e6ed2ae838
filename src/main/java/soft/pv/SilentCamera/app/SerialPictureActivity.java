/*
 * Review screen for serial shots: it shows one picture large above a gallery of checkable
 * thumbnails and lets the user keep all the pictures or only the checked ones. The picture Uri
 * list arrives in the launching intent. The listener and adapter classes read and change this
 * activity's package fields directly. Views and button listeners are wired in onStart, and the
 * large picture and gallery are set up in onResume. All of this state is saved and restored across
 * recreation.
 */
package soft.pv.SilentCamera.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appclub.ad.BannerView;
import com.appclub.media.MediaUtils;

import java.util.ArrayList;

import soft.pv.SilentCamera.R;

public class SerialPictureActivity extends Activity {
	/**
	 * Large preview, set by onResume and by gallery clicks.
	 */
	ImageView photo;

	/**
	 * Uris of all the serial pictures, which also back the gallery adapter; the delete task
	 * replaces it with the checked subset.
	 */
	ArrayList pictures;
	/**
	 * Overlay shown while the delete task runs.
	 */
	ViewGroup progressLayout;
	private Gallery gallery;
	private ThumbnailAdapter adapter;
	/**
	 * Uri shown in the large view; null until onResume picks the first picture.
	 */
	Uri nowPicture = null;
	
	/**
	 * Gallery position last selected, restored with setSelection on resume.
	 */
	int currentId = 0;

	static final String TAG = SerialPictureActivity.class.getSimpleName();

	/**
	 * Uris the user checked, kept in click order; it may be empty, which the save button treats as
	 * no selection.
	 */
	ArrayList choicePictures = new ArrayList();
	private LayoutInflater inflater;
	private Dialog progressDialog;
	/**
	 * Decides whether onStart shows the progress overlay; it comes from saved state.
	 */
	private boolean asyncRunning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serial_preview);

		// On recreation the lists come back in onRestoreInstanceState instead, which runs after
		// onStart and before onResume; the save flag is read here, as onStart needs it.
		if (savedInstanceState == null) {
			// The launching intent must carry a non-empty "picture" list, since onResume reads its
			// first entry.
			pictures = getIntent().getParcelableArrayListExtra("picture");
		} else {
			asyncRunning = savedInstanceState.getBoolean("async_running_flag");
		}

	}

	protected void onStart() {
		super.onStart();
		inflater = LayoutInflater.from(this);
		progressLayout = (ViewGroup) findViewById(R.id.progressLayout);
		// The overlay consumes every touch, so the controls beneath it do not react while it is
		// shown.
		progressLayout.setOnTouchListener(new SerialTouchConsumer(this));
		if (asyncRunning) {
			progressLayout.setVisibility(View.VISIBLE);
		} else {
			progressLayout.setVisibility(View.GONE);
		}
		photo = (ImageView) findViewById(R.id.photo);
		progressDialog = new Dialog(this);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setContentView(R.layout.progress);
		// Taps on the large picture toggle the menu and the gallery.
		photo.setOnTouchListener(new SerialTouchListener(this));
		ImageButton allUse = (ImageButton) findViewById(R.id.allUse);
		allUse.setOnClickListener(new SaveAllClickListener(this));
		ImageButton usePhoto = (ImageButton) findViewById(R.id.usePhoto);
		usePhoto.setOnClickListener(new SaveClickListener(this));
		
		// The banner is added on every onStart and replaces the one an earlier start added.
		LinearLayout adLayout = new LinearLayout(this);
		adLayout.addView(new BannerView(this, null));
		ViewGroup adContainer = (ViewGroup) findViewById(R.id.openxad);
		adContainer.removeAllViews();
		adContainer.addView(adLayout);
	}

	protected void onResume() {
		super.onResume();
		// On first display the first picture is shown; after a gallery click or a restore, the
		// remembered one is shown.
		if (nowPicture == null) {
			nowPicture = (Uri) pictures.get(0);
		}
		Bitmap bitmap = BitmapFactory.decodeFile(MediaUtils.getFile(this.getApplicationContext(), nowPicture)
				.getPath());
		photo.setImageBitmap(bitmap);
		gallery = (Gallery) findViewById(R.id.gallery);
		// The adapter reads pictures and choicePictures live from this activity, so it needs no
		// copy of them.
		adapter = new ThumbnailAdapter(this, this, R.layout.thumbnail);
		gallery.setAdapter(adapter);
		// Restores the last selected thumbnail, which is 0 on first start.
		gallery.setSelection(currentId);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		gallery.setOnItemSelectedListener(new GallerySelectionListener(this));

	}

	/**
	 * Runs only when saved state exists, between onStart and onResume. It replaces both lists with
	 * the saved ones and restores the shown picture, the gallery position and the overlay flag.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		pictures = savedInstanceState.getParcelableArrayList("picture");
		choicePictures = savedInstanceState.getParcelableArrayList("choice_picture");
		nowPicture = savedInstanceState.getParcelable("now_picture");
		currentId = savedInstanceState.getInt("current_id");
		asyncRunning = savedInstanceState.getBoolean("async_running_flag");

	}

	/**
	 * Saves each piece of state under the same keys that onRestoreInstanceState reads back.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList("picture", pictures);
		outState.putParcelableArrayList("choice_picture", choicePictures);
		outState.putParcelable("now_picture", nowPicture);
		outState.putInt("current_id", currentId);
		outState.putBoolean("async_running_flag", asyncRunning);

	}

	protected void onDestroy() {
		super.onDestroy();

	}

}
