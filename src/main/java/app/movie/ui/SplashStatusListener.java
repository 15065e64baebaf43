/*
 * Reads the splash status response. Status "BU" shows an alert with the server's message, and any
 * other status saves activity.fcmToken in the preferences under "android_id".
 */
package app.movie.ui;

import android.content.SharedPreferences;

import com.cynoria.tv.splashscreen;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashStatusListener implements com.android.volley.Response.Listener<String> {
    public final splashscreen activity;
    public SplashStatusListener(splashscreen activity) { this.activity = activity; }
    @Override
    public void onResponse(String response) {
        try {
		JSONObject jsonObject = new JSONObject(response);
		String status = jsonObject.getString("status");
                        if (status.equals("BU")) {
                           activity.dbHelper.showAlert(activity, "Sorry For The Inconvenience", jsonObject.getString("message"));
                        }else{
                            SharedPreferences.Editor editor=activity.prefs.edit();
                            editor.putString("android_id", activity.fcmToken);
                            // commit writes synchronously on this thread and returns whether it
                            // succeeded; that result is not checked.
                            editor.commit();
                            }
	} catch (JSONException e){
              // A body that is not JSON, or that has no "status", is only logged, so neither
              // branch runs.
              e.printStackTrace();
        }
    }
}
