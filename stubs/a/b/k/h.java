package a.b.k;

import android.app.Activity;

/** Stand-in for the minified appcompat activity base class: a plain framework Activity. */
public class h extends Activity {
}
