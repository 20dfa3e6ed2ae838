// Stand-in for the outside library's activity base class: a plain Activity.
package com.appclub.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
