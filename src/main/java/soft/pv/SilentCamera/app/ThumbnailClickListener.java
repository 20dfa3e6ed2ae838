/*
 * Opens PictureActivity on the picture behind a thumbnail, passing the picture's media-store URI
 * as the intent data.
 */
package soft.pv.SilentCamera.app;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import soft.pv.SilentCamera.media.ImageItem;

class ThumbnailClickListener implements OnClickListener {
  /**
   * May be null; a click then does nothing.
   */
  private final ImageItem picture;
  final CameraActivity activity;

  ThumbnailClickListener(CameraActivity activity, ImageItem picture) {
    this.activity = activity;
    this.picture = picture;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    if (picture != null) {
      Intent intent = new Intent(activity.getApplicationContext(), PictureActivity.class);
      // Appends the item id to the external images content URI, so id 42 becomes the last path
      // segment.
      intent.setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.id));
      activity.startActivity(intent);
    }
  }
}
