/*
 * Builds the filter search screen: a dark toolbar with an up arrow, year and genre fields, a
 * search box, and search and clear buttons. onCreate fetches the year and genre option lists with
 * Volley GET requests to base_url plus year_list.php and genre.php. The response, error and field
 * click listeners all receive this activity, so they can reach its public fields such as yearList,
 * genreList and spinnerDialog. Search passes the typed name, year and genre to movieList as
 * extras, with info set to filter_page.
 */
package com.cynoria.tv;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.movie.ui.GenreSpinnerOpenListener;
import app.movie.ui.SearchErrorListener;
import app.movie.ui.SearchGenreListener;
import app.movie.ui.SearchSilentErrorListener;
import app.movie.ui.SearchSpinnerOpenListener;
import app.movie.ui.SearchYearListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class searchActivity extends AppCompatActivity {

    public Dialog spinnerDialog;
    public SharedPreferences prefs;
    public String baseUrl;
    public Button searchButton, clearButton;
    public EditText searchText;

    public EditText yearText;
    public EditText genreText;
    public ArrayList<String> yearList;
    public ArrayList<String> genreList;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        setTheme(R.style.AppThemeDark);
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        // Installing the toolbar as the action bar is what makes getSupportActionBar return it
        // below.
        getDelegate().setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Search By Name");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        yearText = findViewById(R.id.year_spinner);
        genreText = findViewById(R.id.genre_spinner);
        yearList = new ArrayList<>();
        genreList = new ArrayList<>();

        //Sharedperferences
        prefs = getSharedPreferences("tamil_flix", MODE_PRIVATE);
        // Used as a plain prefix for page names, so it must end where a file name can follow, as
        // in baseUrl + "genre.php".
        baseUrl = prefs.getString("base_url", null);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Filter Option");
        progressDialog.setTitle("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The year request reports failures through SearchErrorListener and the genre request
        // through SearchSilentErrorListener; each add call builds a new request queue.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, baseUrl + "year_list.php", new SearchYearListener(this), new SearchErrorListener(this)));
        yearText.setOnClickListener(new SearchSpinnerOpenListener(this));
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, baseUrl + "genre.php", new SearchGenreListener(this), new SearchSilentErrorListener(this)));
        genreText.setOnClickListener(new GenreSpinnerOpenListener(this));
        // Volley's add returns at once, so the dialog is hidden here before either list has
        // arrived.
        progressDialog.hide();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow behaves like the back key.
                onBackPressed();
            }
        });

        searchText = findViewById(R.id.search_text);
        searchButton = findViewById(R.id.search_btn);
        clearButton = findViewById(R.id.clear_btn);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear does not empty the fields; it opens home as a new activity.
                Intent intent = new Intent(searchActivity.this, home.class);
                startActivity(intent);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name passes, so year and genre can filter on their own, while one or
                // two characters are rejected: "ab" shows the toast, but "" and "abc" both search.
                if (searchText.getText().toString().length() < 3 && !searchText.getText().toString().isEmpty()) {
                    Toast.makeText(searchActivity.this, "Enter minimum 3 charcter", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(searchActivity.this, movieList.class);
                    intent.putExtra("info", "filter_page");
                    intent.putExtra("key", searchText.getText().toString());
                    // Year and genre are sent as their field text, which may be empty.
                    intent.putExtra("year", yearText.getText().toString());
                    intent.putExtra("genre", genreText.getText().toString());
                    startActivity(intent);
                }
            }
        });

    }
}
