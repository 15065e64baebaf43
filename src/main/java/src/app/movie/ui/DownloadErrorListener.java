package app.movie.ui;

import com.cynoria.tv.download;

public class DownloadErrorListener implements com.android.volley.Response.ErrorListener {
    public DownloadErrorListener(download _this) { }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) { }
}
