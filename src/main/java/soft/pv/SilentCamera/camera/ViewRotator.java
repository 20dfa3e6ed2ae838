/*
 * Rotates UI controls to follow device orientation while the layout stays fixed. Each of a, b, c
 * and d stores the image orientation in CameraController and rotates to a view angle. rotateTo
 * picks the shorter direction and walks the view tree, animating each control and retrying once,
 * 300 ms later, for controls not yet laid out. currentRotation holds the last target, so the next
 * animation starts from it.
 */
package soft.pv.SilentCamera.camera;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import soft.pv.SilentCamera.view.PicturePreviewView;

public class ViewRotator extends com.appclub.c.c {
	public final static String TAG = ViewRotator.class.getSimpleName();
	/** 現在の回転角 */
	private float currentRotation = 0;
	/** コンテナ・ビュー */
	private ViewGroup root;
	private Handler handler;
	int tickCount = 0;
	private List ignoredIds = new IgnoredViewIds(this);

	/***
	 * コンストラクタ
	 */
	public ViewRotator(ViewGroup root) {
		this.root = root;
		this.handler = new Handler();
	}

	/**
	 * 画像の向きを90度にし、ビューを0度に回転する
	 **/
	@Override
	public void a() {
		CameraController.getInstance().orientation = 90;
		this.rotateTo(0, false);
	}

	/***
	 * 画像の向きを270度にし、ビューを180度に回転する
	 */
	@Override
	public void d() {
		CameraController.getInstance().orientation = 270;
		this.rotateTo(180, false);
	}

	/***
	 * 画像の向きを180度にし、ビューを270度に回転する
	 */
	@Override
	public void b() {
		CameraController.getInstance().orientation = 180;
		this.rotateTo(270, false);
	}

	/***
	 * 画像の向きを0度にし、ビューを90度に回転する
	 */
	@Override
	public void c() {
		CameraController.getInstance().orientation = 0;
		this.rotateTo(90, false);
	}
	
	/**
	 * 現在の回転角で再度回転させる
	 * 
	 */
	public void reapplyRotation(){
		this.rotateTo(this.currentRotation, true);
	}

	/***
     * 指定の角度になるようにする
     * @param degree 指定角度
     * @param forceMode 強制再描画モード
	 */
	private void rotateTo(float degree, boolean forceMode) {
		// Skips when already at the target unless forced; reapplyRotation forces it to redraw the
		// views.
		if(this.currentRotation % 360 != degree || forceMode){
			Log.d("rotate","rotate");
			// Both distances lie in 0 to 359; from 0 to 270, counterclockwise is 90 and clockwise
			// is 270, so the views turn to -90.
			float 
			counterClockwiseRange = (this.currentRotation % 360 - degree + 360) % 360,
			clockwiseRange = (degree - this.currentRotation % 360 + 360) % 360;
			// On a tie, such as 180, the clockwise way is taken.
			float rotation =
	        this.currentRotation + (counterClockwiseRange < clockwiseRange ? - counterClockwiseRange : clockwiseRange);
			this.rotateChildren(rotation, this.root);
			// Stores the normalized target, not the signed angle animated to, so the stored value
			// stays 0, 90, 180 or 270.
			this.currentRotation = degree;
		}
	}

	/***
	 * ビューを回転する 
	 * @param degree 角度
	 * @param view ビュー
	 */
	final void rotateView(float degree, View view, boolean submitTick) {
		// A width of 1 or less means not yet laid out; a visible view without an animation then
		// gets one delayed retry.
		if(view.getWidth() > 1){
			RotateAnimation rotateAnimation = new RotateAnimation(
					this.currentRotation, degree, 
					view.getWidth() / 2.0f, 
					view.getHeight() / 2.0f
			);
			// Keeps the rotated pose after the 500 ms animation ends.
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setDuration(500);
			view.startAnimation(rotateAnimation);
			Log.d("rotate", view.toString());
		}else if (
				view.getVisibility() == View.VISIBLE 
				&&	!submitTick 
				&& view.getAnimation() == null
				){
			// ビューのサイズが未確定の場合、遅延実行する
			this.handler.postDelayed(new DelayedRotation(this, degree, view), 300);
		}
	}

	/***
	 * 配下の子ビューを回転する
	 * @param degree 回転角度
	 * @param layout ビューグループ
	 */
	private void rotateChildren(float degree, ViewGroup layout) {
		int childCount = layout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = layout.getChildAt(i);
			// Ids are boxed to match the Integer entries of IgnoredViewIds.
			if (this.ignoredIds.contains(Integer.valueOf(view.getId()))) {
				continue;
			}
			// Leaf widgets are animated; other view groups are walked recursively.
			if (
					view instanceof Button ||
					view instanceof TextView ||
					view instanceof ImageView ||
					view instanceof PicturePreviewView
					) {
				this.rotateView(degree, view, false);
			} else if (
					view instanceof ViewGroup ||
					view instanceof ListView
					) {
				this.rotateChildren(degree, (ViewGroup) view);
			}
		}
	}
}
