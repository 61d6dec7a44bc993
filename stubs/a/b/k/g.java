package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the minified appcompat alert dialog and its builder a_2: the builder's fields are
 * handed on to a framework android.app.AlertDialog.
 */
public class g extends AlertDialog {

    protected g(Context context) {
        super(context);
    }

    public static class a_2 {

        public final AlertController.b_2 a_5 = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public g a() {
            g dialog = new g(context);
            dialog.setMessage(a_5.h);
            dialog.setCancelable(a_5.m);
            dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.j);
            dialog.setButton(BUTTON_NEGATIVE, a_5.k, a_5.l);
            return dialog;
        }
    }
}
