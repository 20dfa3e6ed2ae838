package soft.pv.SilentCamera.b;

/***
 * カメラ・リスナー・ホルダ
 */
class ListenerHolder {
	/** キャプチャーのイベントリスナー */
    CaptureListener listener;
}
