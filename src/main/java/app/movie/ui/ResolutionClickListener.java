/*
 * Opens one fixed link in the browser through the download activity; each link gets its own
 * listener instance.
 */
package app.movie.ui;

import android.view.View;

import com.cynoria.tv.download;

public class ResolutionClickListener implements View.OnClickListener {
    public final download activity;
    public final String url;
    public ResolutionClickListener(download activity, String url) { this.activity = activity;this.url = url; }
    @Override
    public void onClick(View view) {
        activity.openUrlInBrowser(url);
    }
}
