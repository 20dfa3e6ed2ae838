package soft.pv.SilentCamera.b;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import soft.pv.SilentCamera.app.SerialPictureActivity;

/**
 * Waits until pending burst saves finish, then opens the picture list with the collected URIs.
 */
class SerialShotTask extends AsyncTask {

    final CameraController controller;
    private final BurstListener listener;

    SerialShotTask(CameraController controller, BurstListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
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
        this.listener.onDone();
        try {
        	Intent intent = new Intent(this.controller.activity, SerialPictureActivity.class);
            // Passes the CopyOnWriteArrayList itself as a Serializable extra.
            intent.putExtra("picture", this.controller.savedUris);
            this.controller.activity.startActivity(intent);
        }catch (Exception e) {
            Log.e(CameraController.TAG, e.getMessage());
        }
    }
}
