/*
 * Forwards autofocus completion to an optional FocusListener, ignoring success and leaving the
 * controller's busy flag unchanged.
 */
package soft.pv.SilentCamera.camera;

import android.hardware.Camera;

class FocusCallbackAdapter implements Camera.AutoFocusCallback {

    final CameraController controller;
    private final FocusListener listener;

    FocusCallbackAdapter(CameraController controller, FocusListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // A null listener is allowed, as autoFocus passes its argument through.
        if (this.listener != null) {
            this.listener.onAfterFocus();
        }
    }
}
