/*
 * Fills the search screen's genre list from a JSON array of objects, after a leading "All Genres"
 * entry, taking each object's "action" value.
 */
package app.movie.ui;

import com.cynoria.tv.searchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGenreListener implements com.android.volley.Response.Listener<String> {
    public final searchActivity activity;
    public SearchGenreListener(searchActivity activity) { this.activity = activity; }
    @Override
    public void onResponse(String response) {
        try {
		JSONArray jsonArray = new JSONArray(response);
		// Added only after the array parses, so a non-array body adds nothing. A missing "action"
		// key stops the loop and keeps the genres added so far. The list is appended to, never
		// cleared.
		activity.genreList.add("All Genres");
		for (int i = 0; i< jsonArray.length() ;i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			activity.genreList.add(jsonObject.getString("action"));
               }
	} catch (JSONException e){
           e.printStackTrace();
        }
    }
}
