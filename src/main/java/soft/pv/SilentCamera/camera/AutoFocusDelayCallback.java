/*
 * Runs when autofocus finishes: tells the current capture listener the shot is ready, then posts
 * the given action 500 ms later on a Handler of the calling thread.
 */
package soft.pv.SilentCamera.camera;

import android.hardware.Camera;
import android.os.Handler;

class AutoFocusDelayCallback implements Camera.AutoFocusCallback {

    final CameraController controller;
    private final Runnable delayedAction;

    AutoFocusDelayCallback(final CameraController controller, final Runnable runnable) {
        this.controller = controller;
        this.delayedAction = runnable;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (this.controller.getHolder().listener != null) {
            this.controller.getHolder().listener.onCaptureReady();
        }
        // The focus result is ignored, so the action runs whether focus succeeded or not.
        new Handler().postDelayed(this.delayedAction, 500);
    }
}
