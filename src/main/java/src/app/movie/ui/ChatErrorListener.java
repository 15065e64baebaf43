package app.movie.ui;

import com.cynoria.tv.chat;

public class ChatErrorListener implements com.android.volley.Response.ErrorListener {
    public ChatErrorListener(chat _this) { }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) { }
}
