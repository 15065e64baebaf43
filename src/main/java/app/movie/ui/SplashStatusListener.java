package app.movie.ui;

import android.content.SharedPreferences;

import com.cynoria.tv.splashscreen;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashStatusListener implements com.android.volley.Response.Listener {
    public final splashscreen activity;
    public SplashStatusListener(splashscreen _this) { this.activity = _this; }
    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        try {
		JSONObject jsonObject = new JSONObject(str);
		String status = jsonObject.getString("status");
                        if (status.equals("BU")) {
                           activity.dbHelper.showAlert(activity, "Sorry For The Inconvenience", jsonObject.getString("message"));
                        }else{
                            SharedPreferences.Editor editor=activity.prefs.edit();
                            editor.putString("android_id", activity.fcmToken);
                            editor.commit();
                            }
	} catch (JSONException e){
              e.printStackTrace();
        }
    }
}
