/*
 * On the terms dialog's Ok button, writes "tc" = "true" into the home activity's prefs.
 */
package app.movie.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class TermsAcceptListener implements DialogInterface.OnClickListener {
    public final HomeTermsResponseListener handler;

    public TermsAcceptListener(HomeTermsResponseListener handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = handler.activity.prefs.edit();
        editor.putString("tc", "true");
        // commit writes synchronously on the calling thread, so the flag is on disk before onClick
        // returns.
        editor.commit();
    }
}
