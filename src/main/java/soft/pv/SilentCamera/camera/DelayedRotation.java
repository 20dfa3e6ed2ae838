/*
 * Retries a view rotation after a delay, for a view that had no size yet.
 */
package soft.pv.SilentCamera.camera;

import android.util.Log;
import android.view.View;

/***
 * 遅延回転
 */
class DelayedRotation implements Runnable {

	final ViewRotator rotator;
	private final float degree;
	private final View view;

	DelayedRotation(ViewRotator rotator, float degree, View view) {
		this.rotator = rotator;
		this.degree = degree;
		this.view = view;
	}

	@Override
	public void run() {
		// tickCount only feeds this log; passing true means the retry never schedules another.
		Log.d("rotate","cnt" + (++this.rotator.tickCount) + "/" + "degree" + this.degree);
		//遅延実行でもう一度回転を試みる
		this.rotator.rotateView(degree, view, true);
	}
}
