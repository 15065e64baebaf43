/*
 * Opens a searchable year picker over activity.yearList: typing filters the list, and tapping an
 * entry writes it into activity.yearText and closes the dialog.
 */
package app.movie.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cynoria.tv.R;
import com.cynoria.tv.searchActivity;

public class SearchSpinnerOpenListener implements View.OnClickListener {
    public final searchActivity activity;
    public SearchSpinnerOpenListener(searchActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View view) {
        // Each click builds a new dialog and stores it on the activity, where the item handler
        // finds it to dismiss it.
        activity.spinnerDialog = new Dialog(activity);
        activity.spinnerDialog.setContentView(R.layout.dialog_searchable_spinner);
        // The size is given in pixels, and the window background is cleared to transparent.
        activity.spinnerDialog.getWindow().setLayout(650, 800);
        activity.spinnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.spinnerDialog.show();

        EditText editText = activity.spinnerDialog.findViewById(R.id.edit_text);
        ListView listView = activity.spinnerDialog.findViewById(R.id.list_view);

        // Backed by yearList itself, which SearchYearListener fills, so the years added before
        // this click appear.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.yearList);
        listView.setAdapter(adapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filtering is prefix based and ignores case, and the filtered rows reach the list
                // asynchronously.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position refers to the filtered rows; typing "20" over "All Year", "2019"
                // and "2020" leaves "2019" at position 0.
                String string = adapter.getItem(position);
                activity.yearText.setText(string);
                activity.spinnerDialog.dismiss();
            }
        });
    }
}
