package soft.pv.SilentCamera.app;

import android.app.Activity;
import android.content.ContentUris;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import soft.pv.SilentCamera.R;
import soft.pv.SilentCamera.media.ImageCursor;
import soft.pv.SilentCamera.media.ImageQuery;

/**
 * Pages through the pictures, opening on the one in the intent's data, with delete and share.
 */
public class PictureActivity extends Activity {
  ViewPager pager;
  ImageCursor imageCursor;
  ImageQuery imageQuery;
  ViewGroup progressLayout;
  ShareRunnable shareRunnable = new ShareRunnable(this);
  PictureHandler handler = new PictureHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.picture);
    pager = (ViewPager) findViewById(R.id.pager);
    pager.setOnTouchListener(new PictureTouchListener(this));
    progressLayout = (ViewGroup) findViewById(R.id.progressLayout);
    progressLayout.setOnTouchListener(new TouchConsumer(this));
    findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
    findViewById(R.id.delete).setOnClickListener(new DeleteClickListener(this));
    findViewById(R.id.share).setOnClickListener(new RefreshClickListener(this));

    imageQuery = new ImageQuery(this);
    imageCursor = imageQuery.query();
    // The page of the picture in the intent's data; the handler builds the pager on it.
    long id = ContentUris.parseId(getIntent().getData());
    int pos = 0;
    // moveToPosition returns false past the end, which ends the loop. A later match overwrites an
    // earlier one, and no match leaves page 0.
    for (int i = 0; imageCursor.moveToPosition(i); i++) {
      if (imageCursor.getItem().id == id) {
        pos = i;
      }
    }
    // The message carries the page in arg1. It is queued, so it is handled after onCreate returns
    // and the layout exists.
    handler.sendMessage(handler.obtainMessage(0, pos, 0));
  }
}
