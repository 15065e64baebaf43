package app.movie.ui;

import com.cynoria.tv.searchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchYearListener implements com.android.volley.Response.Listener {
    public final searchActivity activity;
    public SearchYearListener(searchActivity _this) { this.activity = _this; }
    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        try {
		JSONObject jsonObject = new JSONObject(str);
		JSONArray yearsArray = jsonObject.getJSONArray("year");
		activity.yearList.add("All Year");
		for (int i2 = 0; i2< yearsArray.length() ;i2++) {
			activity.yearList.add((String) yearsArray.get(i2));
		}
	} catch (JSONException e){
           e.printStackTrace();
        }
    }
}
