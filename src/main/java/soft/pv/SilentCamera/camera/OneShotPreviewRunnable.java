/*
 * Hands the next preview frame, once, to the controller's PreviewCaptureCallback.
 */
package soft.pv.SilentCamera.camera;

class OneShotPreviewRunnable implements Runnable {

    final CameraController controller;

    OneShotPreviewRunnable(final CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.getCamera().setOneShotPreviewCallback(this.controller.previewCallback);
    }
}
