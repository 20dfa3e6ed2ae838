// Stand-in for a phone maker's torch API (a device): it only keeps whether the light is on.
package jp.co.sharp.android.hardware;

public class FlashLight {
	/** Whether the device's light is on; one light per device. */
	public static boolean lightOn = false;

	public void setFlashLightOn(int level) {
		lightOn = true;
	}

	public void setFlashLightOff() {
		lightOn = false;
	}
}
