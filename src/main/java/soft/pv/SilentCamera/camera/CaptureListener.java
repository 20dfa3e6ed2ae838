/*
 * Capture callbacks; a burst frame that fails to save reports a null Uri.
 */
package soft.pv.SilentCamera.camera;

import android.net.Uri;

public interface CaptureListener {

    void onCaptureBegin();
    
    void onCaptureReady();
    
    void onCaptureSaved(Uri uri);
    
}
