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

import c.b.c.j;

import d.a.b.w.i_2;

import java.util.ArrayList;

public class searchActivity extends j {

    public Dialog dialog;
    public SharedPreferences prefs;
    public String baseUrl;
    public Button searchButton, clearButton;
    public EditText searchText;

    public EditText yearSpinner;
    public EditText genreSpinner;
    public ArrayList<String> years;
    public ArrayList<String> genres;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so it applies to the views inflated from the
        // layout.
        setTheme(R.style.AppThemeDark);
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        u().x(toolbar);

        v().p("Search By Name");
        v().m(true);
        v().n(true);

        yearSpinner = findViewById(R.id.year_spinner);
        genreSpinner = findViewById(R.id.genre_spinner);
        years = new ArrayList<>();
        genres = new ArrayList<>();

        //Sharedperferences
        prefs = getSharedPreferences("tamil_flix", MODE_PRIVATE);
        // Prefix for year_list.php and genre.php below.
        baseUrl = prefs.getString("base_url", null);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Filter Option");
        progressDialog.setTitle("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Both filter requests are only queued here. Their results arrive later through the
        // listener classes.
        c.u.a.N(this).a(new i_2(0, baseUrl + "year_list.php", new SearchYearListener(this), new SearchErrorListener(this)));
        yearSpinner.setOnClickListener(new SearchSpinnerOpenListener(this));
        c.u.a.N(this).a(new i_2(0, baseUrl + "genre.php", new SearchGenreListener(this), new SearchSilentErrorListener(this)));
        genreSpinner.setOnClickListener(new GenreSpinnerOpenListener(this));
        progressDialog.hide();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        searchText = findViewById(R.id.search_text);
        searchButton = findViewById(R.id.search_btn);
        clearButton = findViewById(R.id.clear_btn);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear starts home.class instead of emptying the fields on this screen.
                Intent intent = new Intent(searchActivity.this, home.class);
                startActivity(intent);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty query passes, so a search by year or genre alone works. One or two
                // characters are rejected: "ab" shows the toast, while "" and "abc" open the list.
                if (searchText.getText().toString().length() < 3 && !searchText.getText().toString().isEmpty()) {
                    Toast.makeText(searchActivity.this, "Enter minimum 3 charcter", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(searchActivity.this, movieList.class);
                    // movieList gets the query together with the year and genre texts, and
                    // "filter_page" as the info value.
                    intent.putExtra("info", "filter_page");
                    intent.putExtra("key", searchText.getText().toString());
                    intent.putExtra("year", yearSpinner.getText().toString());
                    intent.putExtra("genre", genreSpinner.getText().toString());
                    startActivity(intent);
                }
            }
        });

    }
}
