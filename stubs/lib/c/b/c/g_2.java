// Stand-in for AppCompat's AlertDialog (c.b.c.g_2) and its Builder (g_2.a), on the platform AlertDialog.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;
import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {
    g_2(Context context) { super(context); }

    public static class a {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a(Context context) { this.context = context; }

        public g_2 create() {
            g_2 d = new g_2(context);
            if (a.c != 0) d.setIcon(a.c);
            if (a.f != null) d.setCustomTitle(a.f);
            if (a.g != null) d.setMessage(a.g);
            if (a.h != null) d.setButton(BUTTON_POSITIVE, a.h, a.i);
            d.setCancelable(a.l);
            return d;
        }
    }
}
