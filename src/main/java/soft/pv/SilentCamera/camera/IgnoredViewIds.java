/*
 * View ids that ViewRotator skips while rotating children, boxed as Integers to match its contains
 * check.
 */
package soft.pv.SilentCamera.camera;

import java.util.ArrayList;

import soft.pv.SilentCamera.R;

/***
 * 回転の対象外とするビューのIDリスト
 */
class IgnoredViewIds extends ArrayList {
	final ViewRotator rotator;

	IgnoredViewIds(final ViewRotator rotator) {
		super();
		this.rotator = rotator;
		this.add(Integer.valueOf(R.id.shooting));
		this.add(Integer.valueOf(R.id.menuArrow));
	}
}
