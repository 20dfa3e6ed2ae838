package soft.pv.SilentCamera.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * JPEG bytes that can be turned; a turn decodes, rotates and encodes them again.
 */
public class ImageBytes {
	private byte[] data;

	public ImageBytes(byte[] data) {
		this.data = data;
	}

	/***
	 * 画像を回転する
	 * @param degrees 角度 (時計回り、負の値は反時計回り)
	 */
	public void rotate(int degrees) {
		// data must decode as an image. decodeByteArray returns null otherwise, and
		// source.getWidth() then throws.
		Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// With filter set to true, angles that are not right angles are smoothed. The result is
		// sized to the rotated bounds.
		Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each turn encodes again, so repeated turns lose detail even at quality 100.
		rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
		data = out.toByteArray();
	}

	public byte[] getData() {
		return data;
	}
}
