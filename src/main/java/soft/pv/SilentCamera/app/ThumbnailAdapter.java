/*
 * Gallery adapter that draws each picture in the activity's list as a thumbnail with a checkbox.
 * It keeps no copy of the data: count, items and views read the activity's pictures and
 * choicePictures lists on each call. Row views are inflated once and then reused through a holder
 * stored as the view's tag.
 */
package soft.pv.SilentCamera.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.appclub.image.ThumbnailLoader;

import soft.pv.SilentCamera.R;

public class ThumbnailAdapter extends ArrayAdapter {

	private LayoutInflater inflater;
	private Context context;
	final SerialPictureActivity activity;

	/**
	 * Returns the Uri from the activity's list; the ArrayAdapter's own list, given none here, is
	 * not used.
	 */
	@Override
	public Object getItem(int position) {
		return getPicture(position);
	}

	public ThumbnailAdapter(SerialPictureActivity serialPictureActivity, Context context,
			int resourceId) {
		super(context, resourceId);
		activity = serialPictureActivity;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Follows the activity's current list, so a replaced list is picked up on the next layout.
	 */
	public int getCount() {
		return activity.pictures.size();
	}

	public Uri getPicture(int position) {
		return (Uri) activity.pictures.get(position);
	}

	/**
	 * Positions double as ids; the list has no other stable key.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on each call, but a recycled view's stored holder replaces it.
		ThumbnailHolder holder = new ThumbnailHolder(this);
		Uri pic = (Uri) activity.pictures.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.thumbnail, null);
			holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
			holder.check = (CheckBox) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {
			holder = (ThumbnailHolder) convertView.getTag();
		}
		// A failed thumbnail load is ignored and leaves the image view unchanged, so a recycled
		// row keeps its previous picture.
		try {
			Bitmap bitmap = ThumbnailLoader.create(activity
					.getApplicationContext(), pic, 200).getBitmap();
			holder.thumb.setImageBitmap(bitmap);
		} catch (Exception e) {
		}
		// A new listener is bound on every call, so the checkbox acts on this position and not on
		// the one the recycled view showed before.
		holder.check.setOnClickListener(new ThumbnailCheckListener(this, position));
		if (activity.choicePictures.indexOf(activity.pictures.get(position)) != -1) {
			holder.check.setChecked(true);
		} else {
			// recycled views may still carry the previous item's check state
			holder.check.setChecked(false);
		}

		return convertView;
	}
}
