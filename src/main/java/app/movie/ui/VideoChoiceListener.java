package app.movie.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynoria.tv.download;

public class VideoChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final download download;
    public final View view;
    public VideoChoiceListener(download _this, View view) { this.download = _this;this.view = view; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton radio = (RadioButton) view.findViewById(i);
        String host = radio.getText().toString();
        download.reportVideo = host;
    }
}
