/*
 * Stores the label of the checked radio button as the download screen's reported stream, which the
 * report request later sends as its "stream" field.
 */
package app.movie.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynoria.tv.download;

public class StreamChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final download download;
    public final View view;
    public StreamChoiceListener(download download, View view) { this.download = download;this.view = view; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // view must contain the checked button; its visible text, not its id, becomes the value.
        RadioButton radio = view.findViewById(checkedId);
        String media = radio.getText().toString();
        download.reportStream = media;

    }
}
