/*
 * Records the label of the checked radio button as the download screen's reported audio choice,
 * which the report request later sends as its "audio" field.
 */
package app.movie.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynoria.tv.download;

public class AudioChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final download download;
    public final View view;
    public AudioChoiceListener(download download, View view) { this.download = download;this.view = view; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Looked up in view, which must hold the group's buttons; the label text, not the id, is
        // what gets stored.
        RadioButton radio = view.findViewById(checkedId);
        String audio = radio.getText().toString();
        download.reportAudio = audio;
    }
}
