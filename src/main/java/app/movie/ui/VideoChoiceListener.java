/*
 * Keeps the checked radio button's label as the reported video choice, which the report request
 * later sends as its "video" field.
 */
package app.movie.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynoria.tv.download;

public class VideoChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final download download;
    public final View view;
    public VideoChoiceListener(download download, View view) { this.download = download;this.view = view; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Looked up in view, which must hold the group's buttons; the value stored is the label
        // text, not the id.
        RadioButton radio = view.findViewById(checkedId);
        String host = radio.getText().toString();
        download.reportVideo = host;
    }
}
