/*
 * Saves the single preview frame delivered after startCapture as a JPEG on the callback's thread,
 * then notifies the listener, opens the confirm screen when the activity was launched by an image
 * capture intent, and shows a toast. busy is cleared at the end in every case, which lets
 * autoFocus and a new capture proceed.
 */
package soft.pv.SilentCamera.camera;

import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import soft.pv.SilentCamera.R;

class PreviewCaptureCallback implements Camera.PreviewCallback {

    final CameraController controller;

    PreviewCaptureCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // The preview size is read now and must match the frame bytes.
        Camera.Size size = this.controller.getCamera().getParameters().getPreviewSize();
        Uri result = null;
        try {
            JpegSaver saver = null;
            // Same rule as FrameSaveTask: front camera frames use the negated orientation.
            if(this.controller.isFrontFacing()){
            	saver = new JpegSaver()
        			.setActivity(this.controller.activity)
                	.setRotation(-this.controller.orientation)
                	.setImage(new YuvImage(bytes, ImageFormat.NV21, size.width, size.height, null));
            }else{
            	saver = new JpegSaver()
        			.setActivity(this.controller.activity)
                	.setRotation(this.controller.orientation)
                	.setImage(new YuvImage(bytes, ImageFormat.NV21, size.width, size.height, null));
            }
            result = saver.save();
            if (this.controller.getHolder().listener != null) {
                this.controller.getHolder().listener.onCaptureSaved(result);
            }
            // 撮影インテントで呼び出された場合は撮影した後の確認画面を表示する
            if(MediaStore.ACTION_IMAGE_CAPTURE.equals(this.controller.activity.getIntent().getAction())){
            	// The confirm screen stops the preview; the toast below still shows.
            	this.controller.startConfirmActivity(result);
            }
            Toast.makeText(this.controller.activity, R.string.save_complete, Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) {
            // A failed save skips the listener, confirm screen and toast; only the log records it.
            Log.e(CameraController.TAG, e.getMessage());
        }
        finally {
            // Cleared here rather than in the focus callback, so busy covers focus, delay and
            // save.
            this.controller.busy = false;
        }
    }
}
