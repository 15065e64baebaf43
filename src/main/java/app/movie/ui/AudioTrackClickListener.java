package app.movie.ui;

import android.view.View;

import com.cynoria.tv.download;

public class AudioTrackClickListener implements View.OnClickListener {
    public final download activity;
    public final String url;
    public AudioTrackClickListener(download activity, String url) { this.activity = activity;this.url = url; }
    @Override
    public void onClick(View view) {
        String referer = activity.movieName;
        activity.openUrlInBrowser(url);
    }
}
