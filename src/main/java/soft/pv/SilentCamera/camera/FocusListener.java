package soft.pv.SilentCamera.camera;

/***
 * フォーカスリスナー
 */
public interface FocusListener {
	
	/***
	 *  フォーカスする前に走る処理
	 */
	public void onBeforeFocus();
	
	/***
	 * フォーカス後に走る処理
	 */
	public void onAfterFocus();
}
