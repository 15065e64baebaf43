/*
 * Shows a paged three-column grid of movies fetched from a server list endpoint, with optional
 * banner and full-screen ads chosen by values stored in shared preferences. onCreate reads the
 * preferences and sets up ads. It then titles the toolbar from the intent's "info" extra and wires
 * the grid, pull-to-refresh and end-of-list scrolling, and loads the first page only when a
 * network is connected. Every load goes through loadMovies, which builds a GET URL from the stored
 * base URL, info, key, page, year and genre. It queues a Volley request whose response and error
 * listeners are given this activity. Tapping a movie packs its details into JSON and opens the
 * download screen.
 */
package com.cynoria.tv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import app.movie.ui.model.MovieItem;
import app.movie.ui.MovieListResponseListener;
import app.movie.ui.MovieListErrorListener;
import app.movie.ui.MovieListRequest;
import app.movie.ui.decoration.GridSpacingItemDecoration;
import app.tv.ui.adapters.MovieGridAdapter;
import app.movie.ui.util.AppHelper;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class movieList extends AppCompatActivity implements MovieGridAdapter.OnMovieClickListener, SearchView.OnQueryTextListener {

    /**
     * Ad unit ids and banner type, read from preferences only in the admob branch of onCreate.
     */
    public String admobBannerId;
    public String allMovieAdId;
    public String bannerType;
    public String adStatus, adType, startAppId, developerId;
    public RelativeLayout adContainer;
    public Banner startAppBanner;

    /**
     * One-based page number sent as the page parameter; the scroll listener increments it and a
     * refresh resets it to 1.
     */
    public int page = 1;
    public RecyclerView recyclerView;

    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ArrayList<MovieItem> movies;
    public MovieGridAdapter movieAdapter;
    public ShimmerFrameLayout shimmerContainer;
    public ProgressBar progressBar;
    public String key, info;
    public SharedPreferences prefs;
    /**
     * Blocks the scroll listener from starting another page load; it is set to true just before a
     * scroll-triggered load.
     */
    public boolean loading = false;
    public String baseUrl = "";
    /**
     * Year and genre stay empty unless the screen was opened as a filter page, but loadMovies
     * appends both to every request anyway.
     */
    public String year = "";
    public String genre = "";

    @Override
    public void onMovieClick(MovieItem movie) {
        // Copies six movie fields into JSON under the keys the download screen receives; if a put
        // throws, the stack trace is printed and the partly filled object is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("poster", movie.posterUrl);
            json.put("year", movie.year);
            json.put("movie_name", movie.movieName);
            json.put("backdrop", movie.backdropPath);
            json.put("file_format", movie.quality);
            json.put("movie_id", movie.movieId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Intent i = new Intent(this, download.class);
        i.putExtra("movie_details", json.toString());
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with the dark theme.
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_movie_list);

        adContainer = findViewById(R.id.adView_movieList);
        startAppBanner = findViewById(R.id.start_banner_mv);

        // The "tamil_flix" preferences hold the server base URL, which prefixes every request URL,
        // and the ad settings read below.
        prefs = getSharedPreferences("tamil_flix", MODE_PRIVATE);
        baseUrl = prefs.getString("base_url", null);
        prefs.getString("other_url", null);

        adStatus = prefs.getString("adstatus", null);
        // Ads are set up only when adstatus is "1". This first pass toggles which ad container is
        // visible and reads the ids for the chosen ad type.
        if (adStatus.equals("1")) {

            adType = prefs.getString("adType", null);

            if (adType.equals("admob")) {
                adContainer.setVisibility(View.VISIBLE);
                startAppBanner.setVisibility(View.INVISIBLE);

                prefs.getString("app_id", null);
                admobBannerId = prefs.getString("admob_banner", null);
                bannerType = prefs.getString("banner_type", null);

                allMovieAdId = prefs.getString("all_movie", null);


            } else if (adType.equals("startApp")) {
                adContainer.setVisibility(View.INVISIBLE);
                startAppBanner.setVisibility(View.VISIBLE);
                startAppId = prefs.getString("app_id", null);
                developerId = prefs.getString("developer_id", null);
                startAppBanner.loadAd();
            }

            // The second pass shows the ads using the ids read above; the interstitial is
            // requested only when the all_movie id is not empty.
            if (adType.equalsIgnoreCase("admob")) {

                adContainer.setVisibility(View.VISIBLE);

                AppHelper.showBanner(this, adContainer, admobBannerId, bannerType);

                if (!allMovieAdId.isEmpty()) {
                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                    AppHelper.showInterstitial(this, allMovieAdId, adRequest);
                }

            }

            // The startApp banner was already loaded above. Here the other container is removed
            // from layout, the SDK is initialised with the developer and app ids, and a
            // full-screen ad is shown.
            if (adType.equalsIgnoreCase("startApp")) {
                adContainer.setVisibility(View.GONE);

                StartAppAd.init(this, developerId, startAppId);
                StartAppAd.showAd(this);
            }


        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmer();
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        movies = new ArrayList<>();
        progressBar = findViewById(R.id.item_progress_bar);
        // Key and info choose both the toolbar title and the request parameters in loadMovies.
        key = getIntent().getStringExtra("key");
        info = getIntent().getStringExtra("info");

        getDelegate().setSupportActionBar(toolbar);

        // A filter page shows "year & genre", for example "2020 & Action", unless key is
        // non-empty, in which case key is shown. Movie uses the label extra, genre uses key, and
        // any other info uses star_name.
        if (info.equals("filter_page")) {
            year = getIntent().getStringExtra("year");
            genre = getIntent().getStringExtra("genre");
            String label = year + " & " + genre;
            if (!key.isEmpty())
                label = key;

            getSupportActionBar().setTitle(label);
        } else if (info.equals("movie")) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("label"));
        } else if (info.equals("genre")) {
            getSupportActionBar().setTitle(key);
        } else
            getSupportActionBar().setTitle(getIntent().getStringExtra("star_name"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        // Create GridLayoutManager with 3 columns
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Add spacing between items
        int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Set up SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh shows the shimmer placeholder again, empties the list and adapter, and
                // reloads from page 1.
                shimmerContainer.setVisibility(View.VISIBLE);
                shimmerContainer.startShimmer();
                page = 1; // Reset page number to reload from the start
                movies.clear();
                recyclerView.removeAllViews();
                movieAdapter.notifyDataSetChanged();
                loadMovies(key, info);
            }
        });

        // Set up RecyclerView scroll listener for pagination
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // A false canScrollVertically(1) means nothing is left below. Because of the
                // loading check, repeated scroll-state changes at the bottom start only one
                // request, and page is increased first so that request asks for the next page.
                if (!rv.canScrollVertically(1) && !loading) {
                    // End of list reached, load more movies
                    page++;
                    loading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    loadMovies(key, info);
                }
            }
        });

        // With no connected network, the shimmer is stopped and hidden, the main layout is shown,
        // and no request is made.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected();

        if (isNetworkAvailable) {
            loadMovies(key, info);
        } else {
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadMovies(String key, String info) {

        // A fresh Volley queue is created on every call, including each refresh and page load.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        StringBuilder url = new StringBuilder();
        url.append(baseUrl)
                .append("movie_list_api.php?info=")
                .append(info)
                .append("&key=")
                .append(URLEncoder.encode(key))
                .append("&page=")
                .append(page);
        // Key, year and genre are URL-encoded; info is appended as it is. For page 2, year "2020"
        // and genre "Sci Fi" this ends with "&page=2&year=2020&genre=Sci+Fi".
        String year = URLEncoder.encode(this.year);
        String genre = URLEncoder.encode(this.genre);
        url.append("&year=").append(year).append("&genre=").append(genre);
        String apiUrl = url.toString();

        // The request carries info and key along with the two listeners, and both listeners are
        // constructed with this activity.
        MovieListRequest movieListRequest = new MovieListRequest(this, Request.Method.GET, apiUrl,
                new MovieListResponseListener(this), new MovieListErrorListener(this), info, key);

        requestQueue.add(movieListRequest);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves query submission to the SearchView's default handling; this
        // screen does no filtering of its own.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false means text changes are not consumed here and the shown grid is not
        // changed.
        return false;
    }

}
