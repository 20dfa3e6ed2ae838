/*
 * Countdown callbacks; onCountdownTick gets the count left after the current second, ending at 0.
 */
package soft.pv.SilentCamera.camera;

public interface TimerListener {
	
	/***
	 * カウントダウン済んだ後、呼び出されるハンドラ
	 */
	public void onCountdownFinished();
		
	/***
	 * カウントダウン中、カウントごとに呼び出されるハンドラ
	 */
	public void onCountdownTick(int seconds);
}
