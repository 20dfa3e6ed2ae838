/*
 * Holds the single CameraController, created when this class first loads.
 */
package soft.pv.SilentCamera.camera;

/***
 * カメラ・ホルダ
 */
class CameraHolder {
	static volatile CameraController instance = new CameraController();
}
