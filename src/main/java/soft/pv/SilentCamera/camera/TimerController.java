/*
 * Drives a self-timer countdown on a Handler: each step shows the icon for the remaining seconds
 * and posts one shared CountdownTask a second later, which comes back with the count one lower. At
 * zero or below it shows the base icon, tells the TimerListener and starts a capture on the
 * CameraController singleton. setImageView must be called first, since every step updates the
 * view.
 */
package soft.pv.SilentCamera.camera;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;

import soft.pv.SilentCamera.R;

public class TimerController {
	private Activity activity;
	private Handler handler;
    private int index = 0;
    private TimerListener listener;
	/**
	 * Reused for every tick, so removeCallbacks can cancel the pending one.
	 */
	private CountdownTask tickTask = new CountdownTask(this);
	private ImageView imageView;
	
	/**
	 * Indexed by remaining seconds, so valid counts are 0 to 10; index 0 is the plain timer icon.
	 */
	public final static int[] TIMER_ICONS = 
    	{R.drawable.ic_timer, R.drawable.ic_timer_1, R.drawable.ic_timer_2, 
		 R.drawable.ic_timer_3, R.drawable.ic_timer_4, R.drawable.ic_timer_5,
		 R.drawable.ic_timer_6, R.drawable.ic_timer_7, R.drawable.ic_timer_8,
		 R.drawable.ic_timer_9, R.drawable.ic_timer_10};
	
	/***
	 * コンストラクタ
	 */
	public TimerController(Activity activity){
		this.activity = activity;
		this.handler = new Handler();
	}
	
	/**
	 * 
	 * @param listener タイマーリスナー
	 */
	public TimerController setListener(TimerListener listener){
		this.listener = listener;
		return this;
	}

	/**
	 * 
	 * @param view カウント表示用のビュー
	 */
	public TimerController setImageView(ImageView view){
		this.imageView = view;
		return this;
	}
	
	/***
	 * カウントダウン
	 * @param count カウント
	 */
	public void startCountdown(int count, final CaptureListener captureListener ){
		// startCountdown(3) shows icon 3 and reports ticks 2, 1, 0 a second apart, then captures
		// after three seconds.
		if(count <= 0){
			if(this.listener != null){
				this.listener.onCountdownFinished();
			}
			this.imageView.setImageResource(TIMER_ICONS[0]);
			CameraController.getInstance().startCapture(activity, captureListener);
		}else{
			if(this.listener != null){
				this.listener.onCountdownTick(count - 1);
			}
			this.imageView.setImageResource(TIMER_ICONS[count]);
			this.tickTask.setRemaining(count).setListener(captureListener);
            // Removing first keeps a restart from leaving two ticks queued.
            this.handler.removeCallbacks(this.tickTask);
			this.handler.postDelayed(this.tickTask, 1000);
		}
	}
	
	/**
	 * 指定のカウントからカウントダウンを再開する
	 * 
	 */
	public void resumeCountdown(int leftTime, final CaptureListener captureListener){
		this.startCountdown(leftTime, captureListener);
	}
	
	/**
	 * カウントアイコンを表示し、カウントダウンを終了させる
	 * @param index アイコン指定
	 */
	public void showIcon(int index){
		// Cancels any pending tick so no capture follows; index must be 0 to 10.
		this.handler.removeCallbacks(this.tickTask);
		this.imageView.setImageResource(TIMER_ICONS[index]);
	}
}
