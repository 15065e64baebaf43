/*
 * On a failed chat request, closes the chat screen's loading dialog and shows a short retry toast;
 * the error itself is not inspected.
 */
package app.movie.ui;

import android.widget.Toast;

import com.cynoria.tv.chat;

public class ChatErrorListener implements com.android.volley.Response.ErrorListener {
    public final chat chat;
    public ChatErrorListener(chat chat) { this.chat = chat; }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        chat.loadingDialog.dismiss();
        Toast.makeText(chat, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
