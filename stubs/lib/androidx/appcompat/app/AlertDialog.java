// Stand-in for AppCompat's AlertDialog and its Builder, on the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) { super(context); }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) { this.context = context; }

        /**
         * Applies only icon, title view, message, positive button and cancelable; AppCompat also
         * sets cancel-on-touch-outside and listeners.
         */
        public AlertDialog create() {
            AlertDialog d = new AlertDialog(context);
            if (P.mIconId != 0) d.setIcon(P.mIconId);
            if (P.mCustomTitleView != null) d.setCustomTitle(P.mCustomTitleView);
            if (P.mMessage != null) d.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) d.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            d.setCancelable(P.mCancelable);
            return d;
        }
    }
}
