package soft.pv.SilentCamera;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.OutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Device stand-in: the phone's and the OS's part that Robolectric lacks. Cameras on ShadowCamera
 * whose parameters advertise sizes, zoom, colour effects and scene modes; an accelerometer; a JPEG
 * encoder for YuvImage; a media store that also deletes by a selection on the collection Uri.
 */
public class Device {
	static Sensor accelerometer;

	/** Installs the device; cameras get ids 0, 1, ... in the order of their facings. */
	public static void install(int... facings) {
		// Clears the cameras of any earlier install, so ids start again at 0.
		ShadowCamera.clearCameraInfo();
		for (int id = 0; id < facings.length; id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = facings[id];
			ShadowCamera.addCameraInfo(id, info);
		}
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).addSensor(accelerometer);
		ContentProvider store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The media store is wrapped only once. A later install finds the wrapper and keeps it.
		if (!(store instanceof MediaStoreProvider)) {
			ProviderInfo info = new ProviderInfo();
			info.authority = MediaStore.AUTHORITY;
			// Wraps the existing provider, so every call except delete with a selection goes
			// straight to Robolectric's store.
			ContentProvider media = new MediaStoreProvider(store);
			media.attachInfo(RuntimeEnvironment.getApplication(), info);
			ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
		}
	}

	public static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Holds the phone turned clockwise by the given degrees, as the accelerometer reports it. */
	public static void turn(int degrees) {
		double r = Math.toRadians(degrees);
		// Gravity split over x and y. For example, 0 gives (0, 9.8, 0) upright and 90 gives (-9.8,
		// 0, 0).
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { (float) (-9.8 * Math.sin(r)), (float) (9.8 * Math.cos(r)), 0 }).build());
	}

	/** An NV21 frame of the camera's preview size: the top half bright, the bottom half dark. */
	public static byte[] frame(Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// NV21 holds width*height luma bytes, then half as many interleaved chroma bytes. For
		// example, 640x480 gives 460800.
		byte[] data = new byte[size.width * size.height * 3 / 2];
		for (int i = 0; i < data.length; i++) {
			// Chroma 128 is neutral, so the frame is grey: luma 230 in the top half and 20 in the
			// bottom half.
			data[i] = (byte) (i >= size.width * size.height ? 128 : i < size.width * size.height / 2 ? 230 : 20);
		}
		return data;
	}

	/**
	 * A camera that advertises what the app reads; a camera id the phone lacks fails to open. As a
	 * phone's driver, each read of the parameters is a copy, and a write stores a copy.
	 */
	@Implements(Camera.class)
	public static class Phone extends ShadowCamera {
		@RealObject
		Camera camera;

		@Implementation
		protected Camera.Parameters getParameters() {
			// A fresh Parameters on each read, so edits to a read copy reach the camera only
			// through setParameters.
			Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class,
					ClassParameter.from(Camera.class, camera));
			copy.unflatten(super.getParameters().flatten());
			return copy;
		}

		@Implementation
		protected void setParameters(Camera.Parameters parameters) {
			// Stores the flattened values, not the object, so later edits to the caller's
			// Parameters have no effect.
			super.getParameters().unflatten(parameters.flatten());
		}

		@Implementation
		protected static Camera open(int id) {
			// Only ids from install open. Any other id throws, as a missing camera would.
			if (id < 0 || id >= Camera.getNumberOfCameras()) {
				throw new RuntimeException("Fail to connect to camera service");
			}
			Camera camera = ShadowCamera.open(id);
			Camera.Parameters parameters = camera.getParameters();
			// Written through setParameters, so every camera from open starts with these lists.
			parameters.set("preview-size-values", "640x480,320x240,800x480");
			parameters.set("picture-size-values", "640x480,320x240");
			parameters.set("zoom-supported", "true");
			parameters.set("max-zoom", "30");
			parameters.set("effect-values", "none,mono,sepia");
			parameters.set("scene-mode-values", "auto,night,portrait");
			camera.setParameters(parameters);
			return camera;
		}
	}

	/** The JPEG encoder of a phone: NV21 to pixels, compressed. */
	@Implements(YuvImage.class)
	public static class Jpeg {
		@RealObject
		YuvImage image;

		@Implementation
		protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
			int w = image.getWidth();
			int h = image.getHeight();
			byte[] d = image.getYuvData();
			int[] pixels = new int[rect.width() * rect.height()];
			for (int y = rect.top; y < rect.bottom; y++) {
				for (int x = rect.left; x < rect.right; x++) {
					// Each pair of luma rows shares one chroma row, and x&~1 picks the even column
					// where the V,U pair starts. For example, x 5 uses column 4.
					int c = w * h + (y / 2) * w + (x & ~1);
					// Masked to 0..255. Chroma is shifted so that 128 becomes 0.
					float l = d[y * w + x] & 0xff, v = (d[c] & 0xff) - 128, u = (d[c + 1] & 0xff) - 128;
					pixels[(y - rect.top) * rect.width() + x - rect.left] = 0xff000000 | clamp(l + 1.402f * v) << 16
							| clamp(l - 0.344f * u - 0.714f * v) << 8 | clamp(l + 1.772f * u);
				}
			}
			return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.JPEG, quality, stream);
		}

		static int clamp(float value) {
			// Rounds, then clamps. For example, 260.4 gives 255 and -3 gives 0.
			return Math.max(0, Math.min(255, Math.round(value)));
		}
	}

	/** Robolectric's media store, deleting by a selection on a collection as a phone's does. */
	static class MediaStoreProvider extends ContentProvider {
		final ContentProvider store;

		MediaStoreProvider(ContentProvider store) {
			this.store = store;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// With no selection, the Uri alone names what to delete, and the call passes straight
			// through.
			if (selection == null) {
				return store.delete(uri, null, null);
			}
			int count = 0;
			// Finds the matching ids, then deletes each one by its item Uri and sums the counts.
			try (Cursor cursor = store.query(uri, new String[] { MediaStore.MediaColumns._ID }, selection, args, null)) {
				while (cursor.moveToNext()) {
					count += store.delete(ContentUris.withAppendedId(uri, cursor.getLong(0)), null, null);
				}
			}
			return count;
		}

		@Override
		public boolean onCreate() {
			// Nothing to create here, since the wrapped store is already set up.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return store.query(uri, projection, selection, args, order);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
			return store.query(uri, projection, args, signal);
		}

		@Override
		public String getType(Uri uri) {
			return store.getType(uri);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return store.insert(uri, values);
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return store.update(uri, values, selection, args);
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			return store.openFile(uri, mode);
		}
	}
}
