/*
 * Fills the search screen's year list from the "year" array of a JSON object, placing "All Year"
 * first.
 */
package app.movie.ui;

import com.cynoria.tv.searchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchYearListener implements com.android.volley.Response.Listener<String> {
    public final searchActivity activity;
    public SearchYearListener(searchActivity activity) { this.activity = activity; }
    @Override
    public void onResponse(String response) {
        try {
		JSONObject jsonObject = new JSONObject(response);
		JSONArray yearsArray = jsonObject.getJSONArray("year");
		activity.yearList.add("All Year");
		for (int i = 0; i< yearsArray.length() ;i++) {
			// Each entry is cast to String, so the array is expected to hold JSON strings, not
			// numbers.
			activity.yearList.add((String) yearsArray.get(i));
		}
	} catch (JSONException e){
           e.printStackTrace();
        }
    }
}
