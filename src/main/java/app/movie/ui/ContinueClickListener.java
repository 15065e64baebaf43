package app.movie.ui;

import android.view.View;

import com.cynoria.tv.download;

public class ContinueClickListener implements View.OnClickListener {
    public final download activity;
    public ContinueClickListener(download _this) { this.activity = _this; }
    @Override
    public void onClick(View view) {
        activity.playVideo(activity.streamLinks.stream1Url);
    }
}
