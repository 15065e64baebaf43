package app.movie.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynoria.tv.download;

public class StreamChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final download download;
    public final View view;
    public StreamChoiceListener(download _this, View view) { this.download = _this;this.view = view; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton radio = (RadioButton) view.findViewById(i);
        String media = radio.getText().toString();
        download.reportStream = media;

    }
}
