/*
 * One countdown tick posted by TimerController; when run it restarts the countdown one lower with
 * the stored listener.
 */
package soft.pv.SilentCamera.camera;

/***
 * カウントダウン・タスク
 */
public class CountdownTask implements Runnable {
	final TimerController timer;
	private int remaining;
	private CaptureListener listener;
	
	public CountdownTask(TimerController timer) {
		this.timer = timer;
	}
	
	public CountdownTask setRemaining(int remaining){
		this.remaining = remaining;
		return this;
	}
	
	public CountdownTask setListener(CaptureListener listener){
		this.listener = listener;
		return this;
	}
	
	@Override
	public void run() {
        // remaining must be set first; the default 0 calls startCountdown(-1), which captures at
        // once.
        this.timer.startCountdown(this.remaining - 1, this.listener);
	}
}
