package app.movie.ui;

import com.cynoria.tv.searchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGenreListener implements com.android.volley.Response.Listener {
    public final searchActivity activity;
    public SearchGenreListener(searchActivity _this) { this.activity = _this; }
    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        try {
		JSONArray jsonArray = new JSONArray(str);
		activity.genreList.add("All Genres");
		for (int i2 = 0; i2< jsonArray.length() ;i2++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i2);
			activity.genreList.add(jsonObject.getString("action"));
               }
	} catch (JSONException e){
           e.printStackTrace();
        }
    }
}
