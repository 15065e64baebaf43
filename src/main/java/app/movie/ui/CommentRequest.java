/*
 * A POST request that sends a comment for one movie, with form fields built only when Volley asks
 * for them.
 */
package app.movie.ui;

import app.movie.ui.util.DeviceIdHelper;

import com.cynoria.tv.download;

import java.util.HashMap;
import java.util.Map;

public class CommentRequest extends com.android.volley.toolbox.StringRequest {
    public final download activity;
    public final String movieId;
    public CommentRequest(download activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String movieId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
 this.movieId = movieId;
    }
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("user_id", DeviceIdHelper.getDeviceId(activity));
        hashMap.put("movie_id",movieId);
        hashMap.put("comment",activity.commentEditText.getText().toString());
        return hashMap;
    }
}
