// Replacement for the outside library's picture register: asks the media scanner to register a
// saved picture.
package com.appclub.d;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class a {
	private final Activity activity;

	public a(Activity activity) {
		this.activity = activity;
	}

	public void a(File file) {
		a(Uri.fromFile(file));
	}

	public void a(Uri uri) {
		activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
	}
}
