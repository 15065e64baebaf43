/*
 * Closes whichever dialog had its button pressed; the constructor argument is not kept.
 */
package app.movie.ui;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(TermsResponseListener handler) { }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
