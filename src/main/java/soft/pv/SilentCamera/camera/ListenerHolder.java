package soft.pv.SilentCamera.camera;

/***
 * カメラ・リスナー・ホルダ
 */
class ListenerHolder {
	/** キャプチャーのイベントリスナー */
    CaptureListener listener;
}
