/*
 * Wraps one ImageView in a frame and sets it up from styled XML attributes: background, image,
 * scale type, and margins plus an extra padding. Only the attribute constructor creates the inner
 * ImageView, which both setters forward to.
 */
package soft.pv.SilentCamera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import soft.pv.SilentCamera.R;

public class PicturePreviewView extends FrameLayout {

	private static final String TAG = PicturePreviewView.class
			.getSimpleName();
	/**
	 * The integer scaleType attribute indexes this array by position; for example, 3 selects
	 * FIT_CENTER.
	 */
	private final ImageView.ScaleType[] scaleTypes = { ImageView.ScaleType.MATRIX,
			ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START,
			ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END,
			ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP,
			ImageView.ScaleType.CENTER_INSIDE };
	private ImageView imageView;

	public PicturePreviewView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
				R.styleable.PicturePreviewView);

		// The background falls back to transparent when none is given.
		setBackgroundResource(styledAttrs.getResourceId(R.styleable.PicturePreviewView_background,
				android.R.color.transparent));

		imageView = new ImageView(context);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.CENTER);

		// Padding is added to each side's margin: a padding of 8 with a left margin of 4 gives a
		// left margin of 12.
		int padding = styledAttrs.getDimensionPixelSize(R.styleable.PicturePreviewView_padding, 0);

		layoutParams.setMargins(
				padding + styledAttrs.getDimensionPixelSize(R.styleable.PicturePreviewView_marginLeft, 0),
				padding + styledAttrs.getDimensionPixelSize(R.styleable.PicturePreviewView_marginTop, 0),
				padding + styledAttrs.getDimensionPixelSize(R.styleable.PicturePreviewView_marginRight, 0),
				padding + styledAttrs.getDimensionPixelSize(R.styleable.PicturePreviewView_marginBottom, 0));

		imageView.setLayoutParams(layoutParams);
		// -1 is the default when the attribute is absent, which leaves the ImageView's own scale
		// type.
		int scaleType = styledAttrs.getInteger(R.styleable.PicturePreviewView_scaleType, -1);
		if (scaleType >= 0) {
			imageView.setScaleType(scaleTypes[scaleType]);
		}
		imageView.setImageResource(styledAttrs.getResourceId(R.styleable.PicturePreviewView_image,
				android.R.color.transparent));
		// Recycled only after the last read, because a recycled TypedArray must not be read.
		styledAttrs.recycle();
		// Index 0 puts the image beneath any children declared in XML.
		addView(imageView, 0);
		setEnabled(true);
	}

	/**
	 * Creates no inner ImageView, unlike the attribute constructor.
	 */
	public PicturePreviewView(Context context) {
		super(context);
	}

	public void setImageResource(int resource) {
		imageView.setImageResource(resource);
	}

	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}
