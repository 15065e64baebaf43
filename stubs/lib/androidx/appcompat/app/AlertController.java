// Stand-in for AppCompat's AlertController; only its params holder b_2 (AlertParams) is used.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class b_2 {
        public int c;                           // icon resource
        public View f;                          // custom title
        public CharSequence g;                  // message
        public CharSequence h;                  // positive button text
        public DialogInterface.OnClickListener i; // positive button listener
        public boolean l = true;                // cancelable
    }
}
