/*
 * Saves one burst preview frame as a JPEG off the UI thread. onPreExecute counts it as pending and
 * as a shot, doInBackground wraps the NV21 bytes in a YuvImage and writes them through JpegSaver,
 * and onPostExecute lowers the pending count and reports the Uri. The pending count is what
 * BurstPreviewCallback throttles on and SerialShotTask waits on.
 */
package soft.pv.SilentCamera.camera;

import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

class FrameSaveTask extends AsyncTask {

    final BurstPreviewCallback callback;
    private final byte[] frameData;

    FrameSaveTask(BurstPreviewCallback callback, byte[] bytes) {
        this.callback = callback;
        this.frameData = bytes;
    }

    @Override
    protected void onPreExecute() {
        // execute runs this at once on the calling thread, so BurstPreviewCallback already sees
        // the count on the next frame.
        this.callback.controller.pendingSaves++;
        this.callback.controller.shotCount++;
        if (this.callback.controller.getHolder().listener != null) {
            this.callback.controller.getHolder().listener.onCaptureReady();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        Uri result = null;
        try {
            // The size is read at save time and must still match the frame bytes.
            Camera.Size previewSize = this.callback.controller.getCamera().getParameters().getPreviewSize();
            // Front camera frames use the negated orientation, so 90 becomes -90.
            JpegSaver saver = 
            		this.callback.controller.isFrontFacing() 
        			? new JpegSaver()
                        .setActivity(this.callback.controller.activity)
                        .setImage(new YuvImage(this.frameData, ImageFormat.NV21, previewSize.width, previewSize.height, null))
                        .setRotation(-this.callback.controller.orientation)
        			: new JpegSaver()
                        .setActivity(this.callback.controller.activity)
                        .setImage(new YuvImage(this.frameData, ImageFormat.NV21, previewSize.width, previewSize.height, null))
                        .setRotation(this.callback.controller.orientation);
            result = saver.save();
            // Only successful saves are added; on failure result stays null and is still reported.
            this.callback.controller.savedUris.add(result);
        }
        catch (Exception e) {
            Log.e(CameraController.TAG, e.getMessage());
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object uri) {
        this.onFrameSaved((Uri)uri);
    }

    protected void onFrameSaved(Uri uri) {
        // Lowered whether or not the save succeeded, which lets SerialShotTask's wait end.
        this.callback.controller.pendingSaves--;
        if (this.callback.controller.getHolder().listener != null) {
            this.callback.controller.getHolder().listener.onCaptureSaved(uri);
        }
    }
}
