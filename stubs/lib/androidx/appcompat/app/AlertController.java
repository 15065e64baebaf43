// Stand-in for AppCompat's AlertController; only its AlertParams holder is used.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        public int mIconId;                                   // icon resource
        public View mCustomTitleView;                         // custom title
        public CharSequence mMessage;                         // message
        public CharSequence mPositiveButtonText;              // positive button text
        public DialogInterface.OnClickListener mPositiveButtonListener; // positive button listener
        public boolean mCancelable = true;                    // cancelable
    }
}
