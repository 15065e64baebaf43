/*
 * Starts playback on click by passing the activity's streamLinks.stream2Url, read at click time,
 * to its playVideo method.
 */
package app.movie.ui;

import android.view.View;

import com.cynoria.tv.download;

public class DownloadClickListener implements View.OnClickListener {

    public final download activity;

    public DownloadClickListener(download activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playVideo(activity.streamLinks.stream2Url);
    }
}
