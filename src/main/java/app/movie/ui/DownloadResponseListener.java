/*
 * Handles the JSON reply to a comment post, which carries "status" and "message". When both keys
 * parse, the message is toasted and the comment box is cleared. Only status "SR" also reloads the
 * comments and re-enables commentButton. A reply that is not JSON, or that lacks either key, is
 * printed and the screen is left unchanged.
 */
package app.movie.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.cynoria.tv.download;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadResponseListener implements Response.Listener<String> {

    public final download activity;

    public DownloadResponseListener(download activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObj1 = new JSONObject(response);
            String status = jsonObj1.getString("status");
            if (status.equals("SR")) {
                Toast.makeText(activity, "" + jsonObj1.getString("message"), Toast.LENGTH_SHORT).show();
                activity.commentEditText.setText("");
                activity.loadComments();
                activity.commentButton.setEnabled(true);
            } else {
                Toast.makeText(activity, "" + jsonObj1.getString("message"), Toast.LENGTH_SHORT).show();
                activity.commentEditText.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
