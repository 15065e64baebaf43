/*
 * Builds a settings screen whose rows act on values that splashscreen's config fetch saved in the
 * "tamil_flix" preferences. The Telegram row opens the stored link, and the share row sends the
 * stored message and link through a chooser. The terms row sends a request to terms_condition.php
 * under the stored base URL, and the movie-request row opens a form dialog. Every stored string is
 * read once in onCreate into fields, so later preference writes are only seen when the activity is
 * created again.
 */
package com.cynoria.tv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import app.movie.ui.TermsResponseListener;
import app.movie.ui.SettingsErrorListener;
import app.movie.ui.MovieRequestClickListener;
import app.movie.ui.SettingsDismissListener;
import app.text.TextHelper;

public class settings extends AppCompatActivity {
    public TextView versionText;
    /**
     * Starts empty, but onCreate replaces it with the stored "telegram" value, which is null if
     * that key was never written.
     */
    public String telegramUrl = "";
    public LinearLayout termsLayout,telegramLayout,shareLayout,movieRequestLayout;
    public SharedPreferences prefs;
    /**
     * Prefix for server scripts, filled from "base_url", which splashscreen copies from the
     * config's movie_url.
     */
    public String baseUrl = "";
    public String shareUrl;
    public String shareMessage;
    public ProgressDialog progressDialog;
    public static final int DEFAULT_INDEX = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied after super.onCreate but before setContentView so the inflated
        // views take its attributes.
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_settings);
        // Created once and shared with the terms click handler, which marks it non-cancelable
        // before each request.
        progressDialog = new ProgressDialog(settings.this);
        prefs = getSharedPreferences("tamil_flix", Context.MODE_PRIVATE);
        baseUrl = prefs.getString("base_url",null);
        prefs.getString("other_url",null);
        telegramUrl = prefs.getString("telegram",null);
        shareUrl = prefs.getString("share_url",null);
        shareMessage = prefs.getString("share_msg",null);
        versionText = findViewById(R.id.version);
        // Hard-coded to the same "4.1" that splashscreen compares with the config's apk_version,
        // so both places must change together.
        versionText.setText("4.1");
        termsLayout = findViewById(R.id.tv_term);
        shareLayout = findViewById(R.id.share_layout);
        movieRequestLayout = findViewById(R.id.movieRequestLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        // The toolbar has to be installed as the action bar first, otherwise getSupportActionBar
        // returns null and the three calls below fail.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Makes the up arrow behave like the back key instead of navigating to a declared parent
        // activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        telegramLayout = findViewById(R.id.telegram);
        telegramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose whichever app handles the stored link's
                // scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl));
                startActivity(intent);
            }
        });

        termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The font is loaded on every click and handed to the response listener along with
                // this activity.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/montserrat.ttf");

                progressDialog.setCancelable(false);
                // A new Volley queue is created for each click rather than kept in a field.
                RequestQueue queue = Volley.newRequestQueue(settings.this);
                // The address depends on baseUrl, so it only points at the server once
                // splashscreen has stored base_url.
                String url = TextHelper.appendTwoToString(new StringBuilder(), baseUrl, "terms_condition.php");
                // Sent as PUT; the response and any error go to the two listener objects, each
                // given this activity.
                StringRequest req = new StringRequest(Request.Method.PUT, url,
                        new TermsResponseListener(settings.this, font),
                        new SettingsErrorListener(settings.this));

                queue.add(req);

            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The stored message goes in as the subject and the link as the body text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);

                // createChooser makes the system ask for a target app on every share instead of
                // reusing a default.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        movieRequestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMovieRequestDialog();
            }
        });

    }

    /**
     * Inflates the request form with no parent view, wires its send and close buttons, and shows
     * it as a dialog.
     */
    public final void showMovieRequestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.movie_request_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // Back presses and outside taps no longer close the dialog, so the close and send
        // listeners are the only way out.
        dialog.setCancelable(false);
        // Initialize dialog views
        TextInputEditText nameEditText = dialogView.findViewById(R.id.nameEditText);
        TextInputEditText emailEditText = dialogView.findViewById(R.id.emailEditText);
        TextInputEditText movieNameEditText = dialogView.findViewById(R.id.movieNameEditText);
        TextInputEditText messageEditText = dialogView.findViewById(R.id.messageEditText);
        Button sendButton = dialogView.findViewById(R.id.sendButton);
        Button closeButton = dialogView.findViewById(R.id.closeButton);
        TextView dialogTitle = dialogView.findViewById(R.id.title);

        // Set click listener for send button
        sendButton.setOnClickListener(new MovieRequestClickListener(this, movieNameEditText, messageEditText, nameEditText, emailEditText, dialog));
        // Both listeners receive the dialog so they can dismiss it; the send listener also gets
        // the four input fields to read.
        closeButton.setOnClickListener(new SettingsDismissListener(this, dialog));
        // Shown only after both buttons are wired, so no tap can reach an unset listener.
        dialog.show();
    }

}
