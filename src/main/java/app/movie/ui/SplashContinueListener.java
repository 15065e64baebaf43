/*
 * Closes the splash update dialog, then moves on to the home screen.
 */
package app.movie.ui;

import android.os.Handler;
import android.view.View;

import com.cynoria.tv.splashscreen;

public class SplashContinueListener implements View.OnClickListener {
    public final splashscreen activity;
    public SplashContinueListener(splashscreen activity) { this.activity = activity; }
    @Override
    public void onClick(View view) {
        activity.updateDialog.dismiss();
         // Even with a zero delay the runnable is posted to this thread's looper, so the launch
         // runs after this click handler returns.
         new Handler().postDelayed(new HomeLaunchRunnable(activity), 0);
    }
}
