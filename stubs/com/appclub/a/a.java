// Stand-in for the outside library's activity base class: a plain Activity.
package com.appclub.a;

import android.app.Activity;

public class a extends Activity {
}
