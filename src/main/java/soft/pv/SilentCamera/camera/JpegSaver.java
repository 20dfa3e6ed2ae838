/*
 * Encodes an NV21 YuvImage to JPEG at quality 100, rotates the bytes through ImageBytes when a
 * rotation is set, and writes them to an output Uri. The Uri is the activity intent's EXTRA_OUTPUT
 * when present, else a new MediaStore image entry. The chained setters for activity and image must
 * be called before save, which afterwards passes the written image to com.appclub.d.a.
 */
package soft.pv.SilentCamera.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import soft.pv.SilentCamera.media.ImageBytes;

public class JpegSaver {
	private static final String TAG = JpegSaver.class.getSimpleName();
	
    private YuvImage image = null;
    private int rotation = 0;
    private Activity activity;

    public JpegSaver setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public JpegSaver setImage(YuvImage image) {
        this.image = image;
        return this;
    }

    public JpegSaver setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public Uri save() throws IOException {
        // Resolved before encoding, so a new MediaStore entry exists even if the write below
        // fails.
        Uri uri = this.getOutputUri();
        OutputStream stream = null;
        try {
            stream = this.activity.getContentResolver().openOutputStream(uri);
            // The whole JPEG is built in memory because ImageBytes works on the complete byte
            // array.
            ByteArrayOutputStream compressedFrameOutputStream = new ByteArrayOutputStream();
            // The full frame is encoded, from (0,0) to its width and height.
            Rect dimensions = new Rect(0, 0, this.image.getWidth(), this.image.getHeight());
            this.image.compressToJpeg(dimensions, 100, compressedFrameOutputStream);
            byte[] data = compressedFrameOutputStream.toByteArray();
            ImageBytes modifier = new ImageBytes(data);
            // Rotation 0 skips ImageBytes.rotate; negative values come from front camera saves.
            if (this.rotation != 0) {
                modifier.rotate(this.rotation);
            }
            stream.write(modifier.getData());
        }
        catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
            // Logged and rethrown so callers see the failure; the stream is still closed in
            // finally.
            throw e;
        }
        finally {
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException ex) {
                	Log.e(TAG, ex.getLocalizedMessage());
                    throw ex;
                }
            }
        }
 
    	// 保存した画像を登録する
    	if("file".equals(uri.getScheme())){
    		// A file Uri is passed as a File built from its path; any other Uri, such as content,
    		// is passed as is.
    		com.appclub.d.a register = new com.appclub.d.a(this.activity);
    	    register.a(new File(uri.getPath()));
    	}else{
    		com.appclub.d.a register = new com.appclub.d.a(this.activity);
    	    register.a(uri);
    	}
        return uri;
    }

    public Uri getOutputUri() {
        // An EXTRA_OUTPUT Uri is used by every save, so each burst frame writes to the same
        // target.
        Uri uri = this.activity.getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        
        if(uri == null) {
            ContentValues values = new ContentValues();
            // The title is the current time in milliseconds followed by .jpg.
            values.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            uri = this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }
}
