package soft.pv.SilentCamera.camera;

/**
 * Brackets SerialShotTask: onStart before waiting, onDone after the wait finishes.
 */
public interface BurstListener {
	/***
	 * Capturing began.
	 */
	public void onStart();
	
	/***
	 * Capturing done.
	 */
	public void onDone();
}
