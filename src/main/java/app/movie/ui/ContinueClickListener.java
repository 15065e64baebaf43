/*
 * Plays the download screen's first stream link, reading activity.streamLinks.stream1Url at click
 * time rather than at construction.
 */
package app.movie.ui;

import android.view.View;

import com.cynoria.tv.download;

public class ContinueClickListener implements View.OnClickListener {
    public final download activity;
    public ContinueClickListener(download activity) { this.activity = activity; }
    @Override
    public void onClick(View view) {
        activity.playVideo(activity.streamLinks.stream1Url);
    }
}
