/*
 * Lays out a single SurfaceView showing the shared camera's live preview. It chooses preview and
 * picture sizes from the measured space, fits the surface to the preview's aspect ratio, and
 * offers dialogs for color effect and scene mode. Measuring calls chooseSizes. Layout places the
 * child and, while layoutPending is true, applyParameters pushes the chosen preview size and
 * starts the preview. Surface callbacks attach the camera to the holder and stop the preview, and
 * two flags gate those callbacks. Every camera call goes through CameraController's singleton.
 */
package soft.pv.SilentCamera.view;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.camera.CameraController;

public class CameraView extends ViewGroup implements
        SurfaceHolder.Callback {
    private static final String TAG = CameraView.class.getSimpleName();

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;

    /**
     * Starts true and is set again by restartPreview; while it is true, onLayout applies the
     * preview size and starts the preview.
     */
    private boolean layoutPending = true;
    /**
     * One-shot switch: when set, the next surfaceChanged reapplies the parameters and clears it.
     */
    private boolean surfaceChangedEnabled = false;
    /**
     * True by default; when cleared, a destroyed surface leaves the preview running.
     */
    private boolean surfaceDestroyEnabled = true;

    /**
     * Fetched again on every findPreviewSize call and by updateSupportedSizes.
     */
    private List<Camera.Size> supportedPreviewSizes;

    /**
     * Fetched once, on first use, and then kept.
     */
    private List<Camera.Size> supportedPictureSizes;

    private Camera.Size pictureSize;

    /**
     * Refreshed from the camera by the two getSupported methods, which setColorEffect and
     * setSceneMode rely on before they write it back.
     */
    private Camera.Parameters parameters = null;

    /**
     * Chosen on each measure; stays null before the first measure.
     */
    private Camera.Size previewSize;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped in the layout editor, where no camera exists.
        if (!isInEditMode()) {
            surfaceView = new SurfaceView(context);
            addView(surfaceView);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            // Push buffers are the surface type a camera preview needs on older Android releases.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Needs the shared camera open before the view is inflated; the color and scene effect
            // calls read the parameters afresh, as the preview size or the camera may change.
            parameters = CameraController.getInstance().getCamera()
                    .getParameters();
        }
    }

    /**
     * Refreshes the preview size list and requests a layout, so the next measure chooses sizes
     * again; does nothing without a camera.
     */
    public void updateSupportedSizes() {
        if (CameraController.getInstance().getCamera() != null) {
            supportedPreviewSizes = CameraController.getInstance()
                    .getCamera().getParameters()
                    .getSupportedPreviewSizes();

            requestLayout();
        }
    }

    /**
     * Sets layoutPending so the next layout starts the preview, attaches the holder, then applies
     * the preview size chosen at the last measure.
     */
    public void restartPreview() {
        layoutPending = true;
        updateSupportedSizes();
        try {
            CameraController.getInstance().getCamera()
                    .setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            Log.e(TAG,
                    "IOException caused by setPreviewDisplay()", e);
        }

        if (CameraController.getInstance().getCamera() != null) {
            Camera.Parameters parameters = CameraController
                    .getInstance().getCamera().getParameters();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // A rejected size is ignored here; the pending layout applies the parameters again.
            try {
                CameraController.getInstance().getCamera()
                        .setParameters(parameters);
            } catch (Exception e) {

            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent allows, then picks camera sizes to match it.
        final int width = resolveSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        final int height = resolveSize(
                getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        if (!isInEditMode())
            chooseSizes(height, width);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            final View child = getChildAt(0);
            final int width = r - l;
            final int height = b - t;

            int previewWidth = width;
            int previewHeight = height;
            if (previewSize != null) {
                previewHeight = previewSize.height;
                previewWidth = previewSize.width;
            }

            // The preview's width and height are used swapped against the view's sides.
            if (width * previewWidth > height * previewHeight) {
                final int scaledChildWidth = previewHeight * height
                        / previewWidth;
                child.layout((width - scaledChildWidth) / 2, 0,
                        (width + scaledChildWidth) / 2, height);
            } else {
                final int scaledChildHeight = previewWidth * width
                        / previewHeight;
                child.layout(0, (height - scaledChildHeight) / 2,
                        width, (height + scaledChildHeight) / 2);
            }
        }
        if (layoutPending)
            applyParameters();
    }

    /**
     * Requests a layout after attaching the holder so that layout applies the parameters to the
     * new surface; a failure to attach is only logged.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (!isInEditMode()) {
            try {
                CameraController.getInstance().getCamera()
                        .setPreviewDisplay(holder);
            } catch (IOException e) {
                Log.e(TAG, e.getClass().getName()
                        + ": caused by setPreviewDisplay at Preview#surfaceCreated()",
                        e);
            }
        }
        requestLayout();
    }

    public void surfaceChanged(SurfaceHolder holder, int format,
            int w, int h) {
        if (surfaceChangedEnabled) {
            // Cleared before applying, so a change fired during the apply does not reapply.
            surfaceChangedEnabled = false;
            applyParameters();
        }
    }

    public void setSurfaceChangedEnable(boolean enable) {
        surfaceChangedEnabled = enable;
    }

    /**
     * Reads fresh parameters, sets the chosen preview size and starts the preview. Any exception,
     * for example from a missing camera or a null previewSize, is only printed.
     */
    public void applyParameters() {
        try {
            Camera camera = CameraController.getInstance().getCamera();

            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            requestLayout();
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops the preview unless setSurfaceDestroyEnable(false) has been called.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceDestroyEnabled) {
            CameraController.getInstance().getCamera().stopPreview();
        }
    }

    public void setSurfaceDestroyEnable(boolean enable) {
        surfaceDestroyEnabled = enable;
    }

    /**
     * Receives (height, width) and passes them on in that order into (width, height) parameters,
     * completing the swap.
     */
    private void chooseSizes(int height, int width) {
        previewSize = findPreviewSize(height, width);
        pictureSize = findPictureSize(height, width);
    }

    /**
     * First pass: among sizes within 0.1 of the target ratio, keeps the one whose height is
     * closest to the given height. For a 720x1280 view, the target is 1280/720 = 1.78; 640x480
     * (1.33) is skipped, 1920x1080 is 360 off and 1280x720 is 0 off, so 1280x720 wins. Second
     * pass, only if nothing matched: closest height at any ratio. An empty list gives null.
     */
    private Camera.Size findPreviewSize(int width, int height) {

        Camera.Size result = null;

        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) width / height;

        Camera camera = CameraController.getInstance().getCamera();
        
        supportedPreviewSizes = camera.getParameters()
                .getSupportedPreviewSizes();
        
        if (supportedPreviewSizes == null) {
            return null;
        }
        
        double minDiff = Double.MAX_VALUE;
        double minDiffSize = minDiff;

        for (Camera.Size size : supportedPreviewSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;

            // Strict less-than: among equal differences, the earliest size in the list is kept.
            if (Math.abs(size.height - height) < minDiffSize) {
                result = size;
                minDiffSize = Math.abs(size.height - height);
            }
        }

        if (result == null) {
            for (Camera.Size size : supportedPreviewSizes) {
                if (Math.abs(size.height - height) < minDiff) {
                    result = size;
                    minDiff = Math.abs(size.height - height);
                }
            }
        }

        return result;
    }

    /**
     * Chooses a size by the same two passes as findPreviewSize, but over the cached picture size
     * list.
     */
    private Camera.Size findPictureSize(int width, int height) {
        Camera.Size result = null;

        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) width / height;

        if (supportedPictureSizes == null) {
            supportedPictureSizes = CameraController.getInstance()
                    .getCamera().getParameters().getSupportedPictureSizes();
        }
        if (supportedPictureSizes == null) {
            return null;
        }
        double minDiff = Double.MAX_VALUE;
        double minDiffSize = minDiff;

        for (Camera.Size size : supportedPictureSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;

            if (Math.abs(size.height - height) < minDiffSize) {
                result = size;
                minDiffSize = Math.abs(size.height - height);
            }
        }

        if (result == null) {
            for (Camera.Size size : supportedPictureSizes) {
                if (Math.abs(size.height - height) < minDiff) {
                    result = size;
                    minDiff = Math.abs(size.height - height);
                }
            }
        }

        return result;
    }

    /**
     * Refreshes the parameters field as a side effect; setColorEffect writes its change into that
     * refreshed copy.
     */
    public List<String> getSupportedColorEffects() {
        parameters = CameraController.getInstance().getCamera().getParameters();
        return parameters.getSupportedColorEffects();
    }

    /**
     * A camera without color effects shows no dialog.
     */
    public void setColorDialog(Context context) {
        List<String> effects = getSupportedColorEffects();
        if (effects == null)
            return;
        // The same array goes to the listener, so the tapped index maps back to the effect name.
        String[] items = effects.toArray(
                new String[0]);
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.color_effect))
                .setItems(items, new ColorEffectListener(this, items))
                .create();
        alert.show();
    }

    /**
     * Names the camera does not list are ignored.
     */
    public void setColorEffect(String colorEffect) {
        if (getSupportedColorEffects().contains(colorEffect)) {
            parameters.setColorEffect(colorEffect);
            CameraController.getInstance().getCamera()
                    .setParameters(parameters);
            requestLayout();
        }
    }

    /**
     * Refreshes the parameters field, which setSceneMode then modifies and writes back.
     */
    public List<String> getSupportedSceneModes() {
        parameters = CameraController.getInstance().getCamera().getParameters();
        return parameters.getSupportedSceneModes();
    }

    /**
     * A camera without scene modes shows no dialog.
     */
    public void setSceneDialog(Context context) {
        List<String> modes = getSupportedSceneModes();
        if (modes == null)
            return;
        String[] items = modes.toArray(
                new String[0]);
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.scene_effect))
                .setItems(items, new SceneModeListener(this, items))
                .create();
        alert.show();
    }

    /**
     * Names the camera does not list are ignored.
     */
    public void setSceneMode(String sceneMode) {
        if (getSupportedSceneModes().contains(sceneMode)) {
            parameters.setSceneMode(sceneMode);
            CameraController.getInstance().getCamera()
                    .setParameters(parameters);
            requestLayout();
        }
    }
}
