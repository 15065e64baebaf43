/*
 * Shows the terms dialog from a JSON response. The text under "pp" becomes the message, shown
 * beneath a centred custom title with an icon. The single Ok button records acceptance through
 * TermsAcceptListener. The dialog is set up by writing the builder's AlertParams fields
 * (builder.P) directly instead of calling its setters.
 */
package app.movie.ui;

import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.cynoria.tv.R;
import com.cynoria.tv.home;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTermsResponseListener implements Response.Listener<String> {

    public final home activity;

    public HomeTermsResponseListener(home activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Skipping the dialog while the activity is finishing avoids attaching a window to a
            // host that is being torn down, which Android rejects.
            if (!activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                TextView title = new TextView(activity.getApplicationContext());
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tc, 0, 0, 0);
                title.setText("Terms and conditions");
                title.setPadding(10, 20, 10, 20);
                title.setTextColor(activity.getResources().getColor(R.color.white));
                title.setTextSize(22);
                // Not cancelable, so back or an outside tap cannot dismiss the dialog; it closes
                // only through Ok, which stores acceptance.
                builder.P.mCancelable = false;
                title.setGravity(Gravity.CENTER);

                // dialog icon and custom title view
                builder.P.mIconId = R.drawable.ic_tc;
                builder.P.mCustomTitleView = title;
                // A missing "pp" key is caught here, so the dialog still appears, just with no
                // message.
                try {
                    builder.P.mMessage = jsonObject.getString("pp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // positive button text and listener
                builder.P.mPositiveButtonText = "Ok";
                builder.P.mPositiveButtonListener = new TermsAcceptListener(this);
                builder.create().show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
