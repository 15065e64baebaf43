/*
 * Validates the movie request form in the settings screen and posts it to the server. The dialog
 * holding the form closes only when the server answers with status "SR". Movie name and message
 * are required, while name and email may be empty. The form values are read once on click and
 * captured for the request body.
 */
package app.movie.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.movie.ui.util.DeviceIdHelper;
import app.text.TextHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.cynoria.tv.settings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieRequestClickListener  implements View.OnClickListener {
    public final settings settings;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText movieNameInput;
    public final TextInputEditText messageInput;
    public final AlertDialog dialog;

    /**
     * Parameter order differs from field order: movie name and message come before name and email.
     */
    public MovieRequestClickListener(settings settings,  TextInputEditText movieNameInput,
                                     TextInputEditText messageInput, TextInputEditText nameInput, TextInputEditText emailInput,
                                     AlertDialog dialog) {
        this.settings = settings;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.movieNameInput = movieNameInput;
        this.messageInput = messageInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the first empty required field gets an error, and the message is checked only once
        // a movie name is present. These checks use untrimmed text, so a field of only spaces
        // passes and is sent as an empty string after trim.
        if(movieNameInput.getText().toString().isEmpty()){
            movieNameInput.setError("Enter MovieName");
        }else if(messageInput.getText().toString().isEmpty()){
            messageInput.setError("Enter Message");
        } else {
            final String apiName = nameInput.getText().toString().trim();
            final String apiEmail =emailInput.getText().toString().trim();
            final String apiNameMovie = movieNameInput.getText().toString().trim();
            final String apiMsg =messageInput.getText().toString().trim();

            // A new RequestQueue is created on every submit.
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(settings);
            String url= TextHelper.appendTwoToString(new StringBuilder(),settings.baseUrl,"movie_request.php");
            com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");
                                // Both branches toast the server's "message"; only success
                                // dismisses the dialog, so on any other status the form stays open
                                // for editing.
                                if (status.equals("SR")) {
                                    dialog.dismiss();
                                    Toast.makeText(settings, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(settings, ""+jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                // A body that is not JSON, or that lacks "status" or "message", is
                                // only logged, and the user sees no toast.
                                e.printStackTrace();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(com.android.volley.VolleyError error) {
                            // Network and HTTP errors leave the dialog open with the typed values
                            // intact.
                            Toast.makeText(settings, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("aid", DeviceIdHelper.getDeviceId(settings));
                    params.put("name",apiName);
                    params.put("email",apiEmail);
                    params.put("movie_name",apiNameMovie);
                    params.put("message",apiMsg);

                    return params;
                }
            };
            requestQueue.add(stringRequest);
        }
    }
}
