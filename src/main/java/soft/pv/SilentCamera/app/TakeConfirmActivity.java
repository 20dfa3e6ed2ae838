/*
 * Confirm screen for a single shot. It decodes the picture whose Uri arrives as the intent's data
 * and shows it. Use returns that Uri as an OK result, and retake finishes with no result. The
 * buttons and banner are wired once in onCreate. The photo's tap-to-toggle touch listener is set
 * in onStart.
 */
package soft.pv.SilentCamera.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appclub.activity.BaseActivity;
import com.appclub.ad.BannerView;
import com.appclub.media.MediaUtils;

import soft.pv.SilentCamera.R;

public class TakeConfirmActivity extends BaseActivity {
	private static final String TAG = TakeConfirmActivity.class.getSimpleName();
	Uri uri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);
		Intent intent = getIntent();
		// Kept in a field because the use listener reads it when it builds the result intent.
		uri = intent.getData();
		Bitmap bitmap = BitmapFactory.decodeFile(MediaUtils.getFile(
				this.getApplicationContext(), uri).getPath());
		ImageView photo = (ImageView) findViewById(R.id.photo);
		photo.setImageBitmap(bitmap);
		ImageButton usePhoto = (ImageButton) findViewById(R.id.usePhoto);
		usePhoto.setOnClickListener(new ConfirmUseListener(this));
		ImageButton retake = (ImageButton) findViewById(R.id.retake);
		retake.setOnClickListener(new RetakeListener(this));
		LinearLayout adLayout = new LinearLayout(this);
		adLayout.addView(new BannerView(this, null));
		// Unlike the serial screen, this container is not cleared first; it is filled once per
		// creation.
		ViewGroup adContainer = (ViewGroup) findViewById(R.id.openxad);
		adContainer.addView(adLayout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new listener and gesture detector replace the previous ones on each start.
		findViewById(R.id.photo).setOnTouchListener(new ConfirmTouchListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();

	}
}
