/*
 * Splash-screen Volley request whose form parameters identify the device. They are its id from
 * DeviceIdHelper, the activity's fcmToken and a fixed version string. All three are read when
 * Volley builds the body, not at construction.
 */
package app.movie.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cynoria.tv.splashscreen;

import app.movie.ui.util.DeviceIdHelper;

import java.util.HashMap;
import java.util.Map;

public class SplashRequest extends StringRequest {

    public final splashscreen activity;

    public SplashRequest(splashscreen activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("AID", DeviceIdHelper.getDeviceId(activity));
        map.put("token", activity.fcmToken);
        map.put("version", "4.1");
        return map;
    }
}
