/*
 * Wraps a platform AlertDialog with a title and message; the stored context is kept, but showAlert
 * builds the dialog from the activity passed in.
 */
package app.movie.ui.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the server's messages to the user.
 */
public class DbHelper {
    public final Context context;

    public DbHelper(Context context) {
        this.context = context;
    }

    public void showAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).show();
    }
}
