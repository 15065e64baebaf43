package app.movie.ui;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.cynoria.tv.R;
import com.cynoria.tv.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsResponseListener implements com.android.volley.Response.Listener {
    public final settings settings;
    public final Typeface typeface;
    public TermsResponseListener(settings _this, Typeface typeface) { this.settings = _this; this.typeface = typeface; }
    @Override
    public void onResponse(Object response) {
      String str = (String) response;
        try {
            settings.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(str);
            c.b.c.g_2.a builder = new c.b.c.g_2.a(settings);
            TextView textView = new TextView(settings.getApplicationContext());
            textView.setText("Terms & Condition");
            textView.setPadding(10, 20, 10, 20);
            textView.setTextColor(settings.getResources().getColor(R.color.white));
            textView.setTextSize(22);
           textView.setTypeface(typeface);
            textView.setGravity(Gravity.CENTER);
            builder.a.f = textView;
            builder.a.c = R.drawable.ic_tc;
            String tcString = jsonObject.getString("tc");
            builder.a.g = tcString;
            DialogDismissListener buttonListener = new DialogDismissListener(TermsResponseListener.this);
            builder.a.h = "Ok";
            builder.a.i = buttonListener;
            c.b.c.g_2 dialog = builder.create();
            dialog.show();
            dialog.getWindow().getAttributes();
            Typeface langFont = Typeface.createFromAsset(settings.getAssets(), "fonts/montserrat.ttf");
            TextView messageTextView = (TextView) dialog.findViewById(android.R.id.message);
            messageTextView.setTypeface(langFont,Typeface.NORMAL);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
