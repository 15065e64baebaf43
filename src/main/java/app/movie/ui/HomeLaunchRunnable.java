/*
 * Starts the home screen from the splash screen, then finishes the splash so Back does not return
 * to it.
 */
package app.movie.ui;

import android.content.Intent;

import com.cynoria.tv.home;
import com.cynoria.tv.splashscreen;

public class HomeLaunchRunnable implements Runnable {
    public final splashscreen activity;
    public HomeLaunchRunnable(splashscreen activity) { this.activity = activity; }
    @Override
    public void run() {
        Intent i = new Intent(activity, home.class);
        activity.startActivity(i);
        activity.finish();
    }
}
