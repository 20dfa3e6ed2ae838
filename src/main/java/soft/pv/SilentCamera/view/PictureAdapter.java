/*
 * Pages through images from an ImageCursor, building one ImageView per page from the image's
 * external media store URI. The constructor records the screen width in the display's natural
 * orientation and passes it to ImageLoader with each load. The cursor supplies both the page count
 * and each page's item. Each page's view is also the key object the pager tracks, so removing a
 * page removes that view from the container.
 */
package soft.pv.SilentCamera.view;

import android.content.ContentUris;
import android.content.Context;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.appclub.image.ImageLoader;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.media.ImageCursor;
import soft.pv.SilentCamera.media.ImageItem;

public class PictureAdapter extends PagerAdapter {

	private static final String TAG = PictureAdapter.class
			.getSimpleName();
	private LayoutInflater inflater;
	private ImageCursor pictures;
	private Context context;
	private int screenWidth;

	public PictureAdapter(Context context, ImageCursor pictures) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.pictures = pictures;

		DisplayMetrics dm = new DisplayMetrics();
		Display display = ((WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		display.getMetrics(dm);

		// In a 90 or 270 degree rotation the current height is the natural width: a 1080x1920
		// phone turned sideways reports 1920x1080, and 1080 is kept.
		if (display.getRotation() == Surface.ROTATION_90
				|| display.getRotation() == Surface.ROTATION_270) {
			screenWidth = dm.heightPixels;
		} else {
			screenWidth = dm.widthPixels;
		}
	}

	@Override
	public int getCount() {
		return pictures.getCount();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key object is the page view itself, as instantiateItem returns it.
		container.removeView((View) object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView pictureView = null;

		// If the cursor cannot reach the position, nothing is added and null is returned.
		if (pictures.moveToPosition(position)) {
			pictureView = (ImageView) inflater.inflate(
					R.layout.picture_view, null);
			ImageItem imageItem = pictures.getItem();
			try {
				pictureView.setImageBitmap(ImageLoader.load(context,
						ContentUris.withAppendedId(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								imageItem.id), screenWidth).getBitmap());
				pictureView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			} catch (Exception ex) {

			}
			container.addView(pictureView);
		}

		return pictureView;
	}
}
