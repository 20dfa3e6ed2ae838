/*
 * Maps the zoom seek bar onto camera zoom. Moving the thumb scales and applies a level. Release
 * zooms to it and, if the camera is idle, disables the bar and autofocuses until
 * ZoomRestoreCallback re-enables it.
 */
package soft.pv.SilentCamera.app;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import soft.pv.SilentCamera.camera.CameraController;

class ZoomSeekBarListener implements OnSeekBarChangeListener {
  final CameraActivity activity;

  ZoomSeekBarListener(CameraActivity activity) {
    this.activity = activity;
  }

  /*
   * @see android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(android.widget.SeekBar, int, boolean)
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    updateZoom(seekBar);
  }

  /*
   * @see android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android.widget.SeekBar)
   */
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    updateZoom(seekBar);
  }

  /*
   * @see android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android.widget.SeekBar)
   */
  @Override
  public void onStopTrackingTouch(final SeekBar seekBar) {
    // zoomTo runs on release even when busy; only the focus step is skipped.
    CameraController.getInstance().zoomTo(this.activity.zoomLevel);

    if (!CameraController.getInstance().isBusy()) {
      seekBar.setEnabled(false);
      CameraController.getInstance().autoFocus(new ZoomRestoreCallback(this, seekBar));
    }
  }

  private void updateZoom(SeekBar seekBar) {
    // While the camera is busy, moves are ignored and zoomLevel keeps its last value.
    if (!CameraController.getInstance().isBusy()) {
      // Progress 50 of 100 with max zoom 30 gives ratio 0.5 and level 15. The int cast truncates,
      // so 1 of 3 with max 10 gives 3.
      float ratio = (float)seekBar.getProgress() / seekBar.getMax();
      activity.zoomLevel = (int)(ratio * CameraController.getInstance().getCamera().getParameters().getMaxZoom());
      CameraController.getInstance().applyZoom(activity.zoomLevel);
    }
  }
}
