/*
 * Shows the server's terms text in an alert dialog on the settings screen. It closes the progress
 * dialog, builds a centred custom title, and fills the builder's params with the "tc" text and an
 * Ok button. After showing the dialog it changes the message font.
 */
package app.movie.ui;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.cynoria.tv.R;
import com.cynoria.tv.settings;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;

public class TermsResponseListener implements com.android.volley.Response.Listener<String> {
    public final settings settings;
    public final Typeface typeface;
    public TermsResponseListener(settings settings, Typeface typeface) { this.settings = settings; this.typeface = typeface; }
    @Override
    public void onResponse(String response) {
        try {
            // Dismissed before parsing, so a bad body still closes the progress dialog and then
            // only logs the exception.
            settings.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(response);
            AlertDialog.Builder builder = new AlertDialog.Builder(settings);
            TextView textView = new TextView(settings.getApplicationContext());
            textView.setText("Terms & Condition");
            textView.setPadding(10, 20, 10, 20);
            textView.setTextColor(settings.getResources().getColor(R.color.white));
            textView.setTextSize(22);
           textView.setTypeface(typeface);
            textView.setGravity(Gravity.CENTER);
            // The title view, icon, message and button are written straight into builder.P, which
            // create() uses to build the dialog.
            builder.P.mCustomTitleView = textView;
            builder.P.mIconId = R.drawable.ic_tc;
            builder.P.mMessage = jsonObject.getString("tc");
            builder.P.mPositiveButtonText = "Ok";
            builder.P.mPositiveButtonListener = new DialogDismissListener(TermsResponseListener.this);
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().getAttributes();
            Typeface langFont = Typeface.createFromAsset(settings.getAssets(), "fonts/montserrat.ttf");
            // Looked up only after show(), because the dialog's content views are installed when
            // it is first shown.
            TextView messageTextView = dialog.findViewById(android.R.id.message);
            messageTextView.setTypeface(langFont,Typeface.NORMAL);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
