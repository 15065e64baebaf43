/*
 * Sends a movie problem report from the download screen. The radio listeners store the chosen
 * video, audio and stream labels on the download activity, and this click stores the typed message
 * there too. The request body reads all four from those shared fields. The report dialog closes as
 * soon as the request is queued.
 */
package app.movie.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.movie.ui.util.DeviceIdHelper;
import app.text.TextHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.cynoria.tv.download;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportMovieClickListener  implements View.OnClickListener{
    public final download download;
    public final TextInputEditText messageInput;
    public final AlertDialog dialog;
    public final Button button;
    /**
     * Parameter order is the activity, the submit button, the message input, then the dialog.
     */
    public ReportMovieClickListener(download download,Button button, TextInputEditText messageInput,
                                    AlertDialog dialog) {
             this.download = download;
             this.button = button;
             this.messageInput = messageInput;
             this.dialog = dialog;
    }

    @Override
           public void onClick(View view) {
               // Only a response with status "SR" re-enables the button in this class.
               button.setEnabled(false);
        final String apiComment = messageInput.getText().toString().trim();
        // Stored on the activity rather than captured, because getParams reads
        // download.reportMessage when the body is built.
        download.reportMessage = apiComment;
        com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(download);
        String url= TextHelper.appendTwoToString(new StringBuilder(),download.baseUrl,"report_movie.php");
        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.equals("SR")) {
                                Toast.makeText(download, ""+jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                // After a successful report the three choices are reset to empty
                                // strings, so the next report does not resend the old selections.
                                download.reportVideo = "";
                                download.reportAudio = "";
                                download.reportStream = "";
                                button.setEnabled(true);
                                }else {
                                Toast.makeText(download, ""+jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                download.commentEditText.setText("");
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks "status" or "message", is
                            // only logged.
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        Toast.makeText(download, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("user_id",DeviceIdHelper.getDeviceId(download));
                params.put("movie_id",download.movieId);
                params.put("video",download.reportVideo);
                params.put("audio",download.reportAudio);
                params.put("stream",download.reportStream);
                params.put("message",download.reportMessage);

                return params;
            }
        };
        requestQueue.add(stringRequest);
        // Dismissed right after queuing, so the results appear as toasts on the download screen,
        // not in the dialog.
        dialog.dismiss();
    }
}
