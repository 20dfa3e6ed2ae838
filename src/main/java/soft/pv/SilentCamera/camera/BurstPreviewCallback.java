/*
 * Saves one preview frame per burst interval during burst capture, sharing frameCounter and
 * pendingSaves with the controller.
 */
package soft.pv.SilentCamera.camera;

import android.hardware.Camera;

class BurstPreviewCallback implements Camera.PreviewCallback {

    final CameraController controller;

    BurstPreviewCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // A frame is skipped while five saves are pending; with interval 10 the counter goes 0
        // then 1 after a save, so the next save comes ten frames later.
        if ((this.controller.frameCounter >= this.controller.getBurstInterval()) && (5 > this.controller.pendingSaves)) {
            this.controller.frameCounter = 0;
            new FrameSaveTask(this, bytes).execute();
        }
        this.controller.frameCounter++;
    }
}
