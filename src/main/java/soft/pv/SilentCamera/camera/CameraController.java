/*
 * Singleton that owns the Android Camera and the state shared by the capture callbacks and tasks
 * in this package: selected camera id, busy flag, frame and shot counters, pending-save count,
 * current activity and saved Uris. The constructor picks the default, back and front ids, and
 * getCamera opens the selected camera lazily and detects its zoom support. startCapture focuses
 * unless focusMode is null, then hands one preview frame to PreviewCaptureCallback;
 * startPreviewCapture installs BurstPreviewCallback for repeated frames. releaseCamera,
 * switchCamera and resetCamera drop the open camera, and the next getCamera reopens it.
 */
package soft.pv.SilentCamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.sharp.android.hardware.FlashLight;

import soft.pv.SilentCamera.app.TakeConfirmActivity;

/***
 * カメラコントローラ
 */
public class CameraController {
	
    /** デバッグログ用のタグ */
	final static String TAG = CameraController.class.getSimpleName();
    
	/** ズームの種類 */
	private int zoomType = 0;
	
    /** イベントリスナー */
    private ListenerHolder holder;
    /** カメラ */
    private Camera camera;
    /** 画像の向き */
    public int orientation = 0;
    /** カメラID */
    private int cameraId = -1;
    /** デフォルトのカメラID */
    private int defaultCameraId = -1;
    /** 背面カメラID */
    private int backCameraId = -1;
    /** 自撮り用側面カメラID */
    private int frontCameraId = -1;
    
	/** フラッシュのモード */
	private String flashMode = Camera.Parameters.FLASH_MODE_OFF;
	/** フォーカスのモード */
	private String focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
	
	/** 保存中の場合に「True」 */
	volatile boolean busy = false;
    /** フレームカウント */
	int frameCounter = 0;
	/** 撮影枚数 */
	int shotCount = 0;
    /** 保存待ち枚数 */
	volatile int pendingSaves = 0;
    /** アクティビティ */
	Activity activity = null;
	/** 画像ファイルの参照リスト */
	CopyOnWriteArrayList savedUris = new CopyOnWriteArrayList();
	/** プレビューコールバック */
	Camera.PreviewCallback previewCallback = new PreviewCaptureCallback(this);
	/** 連写間隔 */
    private int burstInterval = 10;
	
    /***
     * カメラの取得
     * @return カメラ
     */
    private Camera openSelectedCamera() {
        // Opens whatever cameraId currently selects; the constructor leaves it -1 only when the
        // phone has no camera.
        return this.openCamera(this.cameraId);
    }

    /***
     * カメラの取得
     * @param id カメラID
     * @return カメラ
     */
    private Camera openCamera(int id) {
        // Camera.open throws a RuntimeException when the camera cannot be opened; cameraId changes
        // only after it succeeds.
        Camera camera = Camera.open(id);
        this.cameraId = id;
        // Zoom support is detected again for each opened camera, since front and back cameras can
        // differ.
        this.detectZoomMode(camera);
		// Rotates only the preview display by 90 degrees clockwise; saved frames get their own
		// rotation from orientation in JpegSaver.
		camera.setDisplayOrientation(90);
        return camera;
    }

	/**
	 * インスタンスを取得する
	 * @return CameraController
	 */
	public static final CameraController getInstance() {
		// The instance is created when CameraHolder is first loaded, so the first call here is
		// what enumerates the cameras.
		return CameraHolder.instance;
	}
    
    /**
     * コンストラクタ
     */
    CameraController() {
    	// カメラの台数を取得
    	int cameraCount = Camera.getNumberOfCameras();
    	// One CameraInfo is reused for every id.
    	Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    	for (int i = 0; i < cameraCount; i++) {
    		Camera.getCameraInfo(i, cameraInfo);
    		switch(cameraInfo.facing){
    			// 背面カメラ
    			case Camera.CameraInfo.CAMERA_FACING_BACK:
    				// Only the first back camera is kept, and it becomes the default.
    				if(this.backCameraId == -1){
    					this.backCameraId = i;
    					this.defaultCameraId = i;
    				}
    				break;
    			// 自分撮り用カメラ
    			case Camera.CameraInfo.CAMERA_FACING_FRONT:
        			// Only the first front camera is kept.
        			if(this.frontCameraId == -1){
                        this.frontCameraId = i;
                	}
    				break;
    			default:
    				break;
    		}
    		// A phone without a back camera defaults to its front one, so after the loop cameraId is
    		// the first back camera, else the first front camera, or -1.
    		this.defaultCameraId = this.defaultCameraId != -1 ? this.defaultCameraId : this.frontCameraId;
    		this.cameraId = this.defaultCameraId;
    	}
    }
	
    /***
     * カメラをリリースする
     */
	public void releaseCamera() {
		// The preview callback is cleared before release so no frame arrives afterwards; busy and
		// savedUris are reset even when no camera is open.
		if (this.camera != null) {
            this.clearPreviewCallback();
			this.camera.setPreviewCallback(null);
			this.camera.release();
			this.camera = null;
		}
        this.busy = false;
        // Clearing savedUris empties the list SerialShotTask copies, so a burst's Uris are lost if
        // this runs before that task finishes.
        this.savedUris.clear();
	}
	
    /***
     * カメラを取得する
     * @return カメラ
     */
    public Camera getCamera() {
		// Any caller, including clearPreviewCallback and the zoom methods, may reopen a camera
		// that was released.
		if (camera == null) {
			camera = this.openSelectedCamera();
		}
		return camera;
	}
    
    /***
     * 撮影開始
     * @param activity アクティビティ
     * @param listener 撮影リスナー
     */
    public void startCapture(Activity activity, CaptureListener listener) {
    	
        this.activity = activity;
        this.getHolder().listener = listener;
        // listener must be non-null here; later steps read the holder's copy and check it for
        // null.
        listener.onCaptureBegin();
        final Runnable oneShot = new OneShotPreviewRunnable(this);
        // Same lock as autoFocus uses for its busy check.
        synchronized (this) {
            // A null focus mode skips autofocus: the listener is told the shot is ready and the
            // one-shot preview callback is set 100 ms later.
            if (this.focusMode == null) {
                if (this.getHolder().listener != null) {
                    this.getHolder().listener.onCaptureReady();
                }
                new Handler().postDelayed(oneShot, 100);
            }
        	else {
                // busy is set before focusing; PreviewCaptureCallback clears it in its finally
                // block after the save.
                this.busy = true;
        		this.getCamera().autoFocus(new AutoFocusDelayCallback(this, oneShot));
        	}
        }
    }
    
    /***
     * Previewの連写
     * @param activity アクティビティ
     * @param listener 撮影リスナー
     */
    public void startPreviewCapture(Activity activity, CaptureListener listener) {
        this.activity = activity;
        this.getHolder().listener = listener;
        // With the counter at 0, the first burst frame is saved once burstInterval frames have
        // passed.
        this.frameCounter = 0;
        listener.onCaptureBegin();
        // Replaces any earlier preview callback; the burst runs until clearPreviewCallback or
        // releaseCamera removes it.
        this.getCamera().setPreviewCallback(new BurstPreviewCallback(this));
    }
    
    /***
     * プレビューコールバックをクリアする
     */
    public void clearPreviewCallback() {
		// Goes through getCamera, so calling this with no open camera opens one.
		this.getCamera().setPreviewCallback(null);
	}

    /***
     * カメラ切替
     */
    public void switchCamera() {
        if (this.camera != null) {
            this.clearPreviewCallback();
            // The new camera is opened below, but its preview is not started here.
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
        // Toggles between front and the default camera, so a phone with only a front camera stays
        // on it. From any id other than the front one it goes to front, which may be -1 when there
        // is no front camera.
        this.cameraId = this.frontCameraId == this.cameraId ? this.defaultCameraId : this.frontCameraId;
        this.camera = this.openCamera(this.cameraId);
    }
    
    /**
     * 自撮り用カメラがあるか
     * 
     */
    public boolean hasFrontCamera(){
    	return (this.frontCameraId != -1);
    }
    
    /***
     * 現在表側カメラか
     * @return 表側カメラの場合にTrue
     */
    public boolean isFrontFacing() {
        boolean isFrontFacing = false;
        if (this.hasFrontCamera()) {
            // Decided by the real facing of cameraId, not by comparing it with frontCameraId.
            if (this.cameraId != -1) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(this.cameraId, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    isFrontFacing = true;
                }
            }
        }
        return isFrontFacing;
    }
    
    /***
     * リセット
     */
    public void resetCamera() {
        this.cameraId = defaultCameraId;
        releaseCamera();
    }
    
    /***
     * ズーム
     * @param zoom ズーム率
     */
    public void zoomTo(int zoom) {
        // Smooth zoom is preferred: zoomType 2 or 3 uses it, 1 uses setZoom, and 0 does nothing.
        if (this.zoomType == 2 || this.zoomType == 3) {
            this.smoothZoomTo(zoom);
        }
        else if (this.zoomType == 1 || this.zoomType == 3) {
        	this.applyZoom(zoom);
        }
    }

    /***
     * ズーム率反映
     * @param zoom ズーム率
     */
    public void applyZoom(int zoom) {
        // Only runs when setZoom is supported; the value must lie in the camera's 0 to getMaxZoom
        // range.
        if (this.zoomType == 1 || this.zoomType == 3) {
        	Camera.Parameters params = getCamera().getParameters();
        	params.setZoom(zoom);
        	getCamera().setParameters(params);
        }
    }
    
    /***
     * スムーズ・ズーム
     * @param zoom ズーム率
     */
    public void smoothZoomTo(int zoom) {
    	if(zoomType == 2 || zoomType == 3){
	    	try{
	    		// A running smooth zoom is stopped first so the new target replaces it; errors
	    		// from either call are only logged.
	    		getCamera().stopSmoothZoom();
				getCamera().startSmoothZoom(zoom);
	    	}catch(IllegalArgumentException e){
	    		Log.e(TAG, e.getMessage());
	    	}catch(RuntimeException e){
	    		// processing when zoom is not supported.
	    		Log.e(TAG, e.getMessage());
	    	}catch(Exception e){
	    		Log.e(TAG, e.getMessage());
	    	}
    	}
    }
    
    /**
     * ズームモードを判定する
     * @param camera カメラ
     */
    private void detectZoomMode(Camera camera){
        // zoomType codes: 3 both setZoom and smooth zoom, 1 setZoom only, 2 smooth zoom only, 0
        // neither.
        if (camera.getParameters().isSmoothZoomSupported() && camera.getParameters().isZoomSupported()) {
        	this.zoomType = 3;
        }else if(camera.getParameters().isZoomSupported()){
        	this.zoomType = 1;
        }else if(camera.getParameters().isSmoothZoomSupported()){
        	this.zoomType = 2;
        }else{
        	this.zoomType = 0;
        }
    }
    
    /**
     * 対応しているズームのタイプを再チェック
     */
	public boolean isZoomSupported(){
		// Detects again on the current camera, opening it if needed.
		this.detectZoomMode(this.getCamera());
		return (this.zoomType != 0);
	}
	
	/***
     * フォーカスモードを変更する。
     * @param focusMode フォーカスモード
     */
    public void setFocusMode(String focusMode) {
        // Only its null check is used, in startCapture, to skip autofocus; the value is not sent
        // to the camera parameters in this class.
        this.focusMode = focusMode;
    }
    
    /***
     * オートフォーカス処理
     * @param listener フォーカスリスナー
     */
    public void autoFocus(FocusListener listener) {
    	if (listener != null) {
    		// onBeforeFocus runs even when focusing is then skipped because busy is set.
    		listener.onBeforeFocus();
    	}
        // The unlocked read avoids taking the lock during a capture; the locked read keeps two
        // callers from both starting autofocus.
        if(!this.busy){
            synchronized (this) {
	            if (!this.busy) {
	                this.busy = true;
	                // busy stays true when focus completes; setBusy, releaseCamera or the end of a
	                // one-shot capture clears it.
	                this.getCamera().autoFocus(new FocusCallbackAdapter(this, listener));
	            }
            }
        }
    }
    
	/***
     * ビジーステータスを更新する。
     * @param busy ビジーステータス
     */
    public void setBusy(boolean busy) {
		this.busy = busy;
	}
    
	/***
     * ビジーステータスを取得する。
     * @return ビジーステータス
     */
    public boolean isBusy() {
        return this.busy;
    }
    
    /***
     * 撮影枚数
     * @return 撮影枚数
     */
    public int getShotCount() {
        return this.shotCount;
    }
    
    /***
     * 連写間隔を設定する { 値は10から130まで設定できます }
     * @param interval 連写間隔(フレーム数)
     */
    public void setBurstInterval(int interval) {
        // Values outside 10 to 130 are ignored, keeping the previous interval, initially 10.
        if ((interval >= 10)) {
            if(interval <= 130) {
                this.burstInterval = interval;
            }
        }
    }
    
    /***
     * 連写間隔を取得する { 注) 戻り値は10から130まで }
     * @return 連写間隔(フレーム数)
     */
    public int getBurstInterval() {
        return this.burstInterval;
    }
    
    /***
     * 撮影確認UIを起動
     */
    public void startConfirmActivity(Uri uri) {
    	try{
	    	Intent intent = new Intent(this.activity, TakeConfirmActivity.class);
		   	intent.setData(uri);
		   	// Request code 2 marks the confirm screen's result in the calling activity; the
		   	// preview is stopped while it shows.
		   	activity.startActivityForResult(intent, 2);
		   	getCamera().stopPreview();
    	}catch(Exception e){
    		Log.e(TAG, e.getMessage());
    	}
    }
    
    /***
     * 連続写真開始
     * @param listener 撮影リスナー
     */
    public void startSerialCapture(BurstListener listener) {
    	// Starts only after at least one burst frame was queued for saving, as shotCount counts
    	// queued saves.
    	if(this.getShotCount() > 0){
    		new SerialShotTask(this, listener).execute();
    	}
    }
    
    /**
     * フラッシュモードを変更する。
     */
	public void setFlashMode(String flashMode) {
		// Only stores the mode; applyFlashMode or reapplyFlashMode sends it to the hardware.
		this.flashMode = flashMode;
	}
	
	/**
     * フラッシュモードを設定する。
     */
	public void reapplyFlashMode() {
		this.applyFlashMode(this.flashMode);
	}
	
    /**
     * フラッシュモードを設定する。
     */
	public void applyFlashMode(String mode) {
		this.setFlashMode(mode);
		// Front cameras are skipped, but the mode is still stored for later.
		if(!this.isFrontFacing()){
			// ライトのOn/Off(SHARPオリジナルAPI)
		    try {
		        // The vendor FlashLight class lights for torch mode and turns off for any other
		        // mode.
		        FlashLight light = new FlashLight();
		        if (mode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
		        	light.setFlashLightOn(1);
		        }else{
		        	light.setFlashLightOff();
		    	}
		    } catch (NoClassDefFoundError e) {
		    	// SHARPのAPIが無い場合は標準APIを使用する。
		    	Camera cameraInstance = this.getCamera();
		        // When that class is missing at runtime, the same mode goes through
		        // Camera.Parameters.
		        Camera.Parameters parameters = cameraInstance.getParameters();
		        parameters.setFlashMode(mode);
		        cameraInstance.setParameters(parameters);
		    }
	    }
	}
	
    /***
     * ListenerHolder
     * @return ListenerHolder
     */
    final ListenerHolder getHolder() {
        // Created once and kept, so the listener set by one capture stays until another capture
        // replaces it.
        if(this.holder == null){
            this.holder = new ListenerHolder();
        }
        return this.holder;
    }
}
