package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for the minified appcompat AlertController: only the dialog parameters b_2. */
public class AlertController {

    public static class b_2 {
        /** The message. */
        public CharSequence h;
        /** The positive button's text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** The negative button's text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** Whether the dialog can be cancelled. */
        public boolean m = true;
    }
}
