/*
 * Closes the dialog given at construction when clicked; the activity passed to the constructor is
 * not stored.
 */
package app.movie.ui;

import android.app.AlertDialog;
import android.view.View;

import com.cynoria.tv.download;

public class DownloadDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public DownloadDismissListener(download activity,AlertDialog dialog) { this.dialog = dialog; }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
