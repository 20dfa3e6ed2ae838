// Replacement for the outside library's orientation manager: listens to the device orientation and
// calls each listener's callback when the quadrant changes.
package com.appclub.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

import com.appclub.c.c;

public class OrientationManager extends OrientationEventListener {
	private final List<c> listeners = new ArrayList<c>();
	private int quadrant = -1;

	public OrientationManager(Context context) {
		super(context);
	}

	public OrientationManager add(c listener) {
		listeners.add(listener);
		return this;
	}

	@Override
	public void onOrientationChanged(int degrees) {
		if (degrees == ORIENTATION_UNKNOWN) {
			return;
		}
		// 315..44 is quadrant 0, 45..134 quadrant 1, and so on.
		int now = ((degrees + 45) / 90) % 4;
		if (now == quadrant) {
			return;
		}
		quadrant = now;
		for (c listener : listeners) {
			switch (now) {
			case 0:
				listener.a();
				break;
			case 1:
				listener.b();
				break;
			case 2:
				listener.d();
				break;
			default:
				listener.c();
				break;
			}
		}
	}
}
