// Stand-in for AppCompat's AppCompatDelegate: sets a toolbar as its activity's action bar.
package androidx.appcompat.app;

import android.app.Activity;
import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {
    private final Activity activity;
    AppCompatDelegate(Activity activity) { this.activity = activity; }

    public void setSupportActionBar(Toolbar toolbar) { activity.setActionBar(toolbar); }
}
