/*
 * Closes the given dialog when clicked; the settings activity passed in is not stored.
 */
package app.movie.ui;

import android.app.AlertDialog;
import android.view.View;

import com.cynoria.tv.settings;

public class SettingsDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public SettingsDismissListener(settings activity,AlertDialog dialog) { this.dialog = dialog; }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
