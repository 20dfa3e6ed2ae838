// Stand-in for the ad service's banner: an empty view that shows no ad.
package com.appclub.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
