/*
 * Ends a burst: calls onStart on the UI thread, waits in the background until pendingSaves reaches
 * 0, then calls onDone and opens SerialPictureActivity with a copy of the saved Uris.
 */
package soft.pv.SilentCamera.camera;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import soft.pv.SilentCamera.app.SerialPictureActivity;

class SerialShotTask extends AsyncTask {

    final CameraController controller;
    private final BurstListener listener;

    SerialShotTask(CameraController controller, BurstListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // listener must be non-null; this and onDone run on the UI thread.
        this.listener.onStart();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // すべての保存処理の終了を待って次のアクティビティに飛ぶ
        while (this.controller.pendingSaves > 0) {
        }
        return null;
    }
    
    @Override
    protected void onPostExecute(Object o) {
        // onDone runs before the activity starts, and still runs if starting it fails.
        this.listener.onDone();
        try {
        	Intent intent = new Intent(this.controller.activity, SerialPictureActivity.class);
            // Passes a copy of the saved Uris as a parcelable list, as SerialPictureActivity reads it.
            intent.putParcelableArrayListExtra("picture", new ArrayList(this.controller.savedUris));
            this.controller.activity.startActivity(intent);
        }catch (Exception e) {
            Log.e(CameraController.TAG, e.getMessage());
        }
    }
}
