package app.movie.ui;

import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import c.b.c.g_2;

import com.android.volley.Response;
import com.cynoria.tv.R;
import com.cynoria.tv.home;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the terms-and-conditions dialog, using the response's "pp" field as its text.
 */
public class HomeTermsResponseListener implements Response.Listener {

    public final home activity;

    public HomeTermsResponseListener(home activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            // A finishing activity gets no dialog, since showing a window on it can fail.
            if (!activity.isFinishing()) {
                g_2.a builder = new g_2.a(activity);

                // The title uses the application context, so its white colour and 22sp size are
                // set explicitly. Padding is in raw pixels.
                TextView title = new TextView(activity.getApplicationContext());
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tc, 0, 0, 0);
                title.setText("Terms and conditions");
                title.setPadding(10, 20, 10, 20);
                title.setTextColor(activity.getResources().getColor(R.color.white));
                title.setTextSize(22);
                builder.a.l = false;
                title.setGravity(Gravity.CENTER);

                // dialog icon and custom title view
                AlertController.b_2 params = builder.a;
                params.c = R.drawable.ic_tc;
                params.f = title;
                // A missing "pp" key only drops the message. The dialog still appears with its
                // title and OK button.
                try {
                    String terms = jsonObject.getString("pp");
                    builder.a.g = terms;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TermsAcceptListener termsAcceptListener = new TermsAcceptListener(this);
                // positive button text and listener
                AlertController.b_2 buttonParams = builder.a;
                buttonParams.h = "Ok";
                buttonParams.i = termsAcceptListener;
                builder.create().show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
