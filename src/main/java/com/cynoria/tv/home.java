/*
 * Runs the home screen of a movie browsing app. On creation it checks for an active network and,
 * when connected, reads the server address and ad settings from shared preferences, sets up ads of
 * the configured kind, and fires Volley requests that fill horizontal rows of current-year, Tamil
 * and dubbed movies, genres, actors and a poster slider. Each loader appends parsed JSON items to
 * a list field owned by the activity and then creates or notifies that row's adapter. The
 * dubbed-movie response ends the loading shimmer and reveals the content, while its error shows
 * the no-connection layout. A continue-watching row follows an observed view model,
 * pull-to-refresh clears and reloads the rows, and tapping a movie opens the download screen with
 * the movie serialised as JSON.
 */
package com.cynoria.tv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.movie.ui.HomeErrorListener;
import app.movie.ui.HomeTermsResponseListener;
import app.tv.ui.adapters.ContinueWatchingAdapter;
import app.tv.ui.adapters.GenreAdapter;
import app.tv.ui.adapters.MovieGridAdapter;
import app.tv.ui.adapters.PopularStarsAdapter;
import app.tv.ui.adapters.PosterAdapter;
import app.movie.core.ads.manager.AppOpenAdLoadListener;
import app.movie.core.ads.manager.AppOpenAdManager;
import app.movie.core.ads.manager.NativeAdLoadListener;
import app.movie.core.ads.manager.StartAppNativeAdManager;
import app.history.ContinueWatchingItem;
import app.history.ContinueWatchingRepository;
import app.history.ContinueWatchingViewModel;
import app.movie.ui.model.ActorItem;
import app.movie.ui.model.GenreItem;
import app.movie.ui.model.MovieItem;
import app.movie.ui.model.SliderItem;
import app.movie.ui.util.AppHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixidev.gdpr.GDPRChecker;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for every movie grid adapter it builds, so a tap in any
 * of the three movie rows ends in onMovieClick.
 */
public class home extends AppCompatActivity implements MovieGridAdapter.OnMovieClickListener {

    /**
     * Root address read from preferences in onCreate. Every endpoint name is appended to it
     * directly, so the stored value must already end with its separator. It stays empty when the
     * activity starts offline.
     */
    public String baseUrl = "";
    /**
     * Page requested by the first Tamil and dubbed loads; the refresh path passes 1 directly, and
     * nothing here advances this value.
     */
    public int pageNumber = 1;
    /**
     * Backing lists shared with the actor and genre adapters. Loaders append to them and refresh
     * clears them, and the adapters only redraw after notifyDataSetChanged.
     */
    public List<ActorItem> actors = new ArrayList<>();
    public List<GenreItem> genres = new ArrayList<>();
    /**
     * True while the search bar is slid off screen; animateSearchBar reads and flips it so
     * repeated scroll events in one direction start only one animation.
     */
    public boolean toolbarHidden = false;
    /**
     * Created in onCreate only when online. Each movie loader appends to its own list, and refresh
     * clears all three.
     */
    public ArrayList<MovieItem> tamilMovies, dubbedMovies, latestMovies;
    public TextView currentYearLabel, tamilMovieLabel, dubbedLabel;
    public RelativeLayout adViewContainer, adViewContainer2;
    /**
     * Ad settings from preferences; which ones get values depends on adType. The admob branch sets
     * appId, admobBannerId, bannerType and popupHomeId, and the startApp branch sets startAppId
     * and developerId.
     */
    public String adType, adStatus, appId, developerId, bannerType, popupHomeId, startAppId, admobBannerId;
    public LinearLayout searchRootLayout;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView scrollView;
    public RelativeLayout startAppNativeContainer;
    public SliderView sliderView;
    public Banner startBannerH1, startBannerH2;
    public Button moreTamilMovieButton, moreDubbedMovieButton;
    public LinearLayout continueWatchingLayout;
    public Button clearContinueWatchingButton;
    /**
     * Obtained from the activity's view model store in onCreate, so it survives configuration
     * changes and feeds the continue-watching row.
     */
    public ContinueWatchingViewModel continueWatchingViewModel;

    /**
     * Tracks whether an app-open ad is loading and holds the loaded ad; a new manager is made on
     * every onCreate.
     */
    public AppOpenAdManager appOpenAdManager;

    // Slides the search bar out of view while scrolling down and back while scrolling up
    public static void animateSearchBar(home context, boolean isMovingDown){
        // Returns early when the bar is already in the requested state, that is hidden and moving
        // down, or shown and moving up. Without this check every scroll tick would restart the
        // animation.
        if(((context.toolbarHidden && isMovingDown) || !context.toolbarHidden && !isMovingDown))
            return;
        context.toolbarHidden = isMovingDown;
        // Hidden means moved up by twice the bar's height, which clears it fully. For example, a
        // 60 px bar goes to -120, and showing it resets the offset to 0.
        int y = context.toolbarHidden ? -(context.searchRootLayout.getHeight()*2) : 0;
        // The slide waits 100 ms and then runs for 300 ms.
        context.searchRootLayout.animate().translationY(y).setStartDelay(100).setDuration(300).start();
    };

    /**
     * Row titles and filter keys come from the server responses. The More buttons pass them to
     * movieList, so before a row's response arrives they are still null.
     */
    public String tamilMovieTitle, currentYearTitle, dubbedTitle;
    public String currentYearFilter, tamilMovieFilter, dubbedFilter;
    public RecyclerView popularStarsRecyclerView;
    public RecyclerView tamilMoviesRecyclerView, dubbedRecyclerView, latestRecyclerView, continueWatchingRecyclerView;
    public ImageView searchIcon, settingsIcon, chatIcon;
    public RecyclerView genreRecyclerView;
    public PopularStarsAdapter actorAdapter;
    public GenreAdapter genreAdapter;
    public MovieGridAdapter tamilAdapter, dubbedAdapter, latestAdapter;
    /**
     * Opened in onCreate from the app's private preferences file; it holds the server address, ad
     * settings and cached terms.
     */
    public SharedPreferences prefs;

    /**
     * Fetches one page of the Tamil row and appends it. The list is not cleared here, so loading
     * the same page twice shows its movies twice; refresh clears the list before reloading.
     */
    public final void loadTamilMovies(final String page) {
        // Each call builds its own Volley queue instead of sharing one across loaders.
        RequestQueue queue = Volley.newRequestQueue(this);
        // The page travels in the query string, so page "1" requests the base address followed by
        // ta_movie_api.php?page=1.
        String appStringUrl = new StringBuilder().append(baseUrl).append("ta_movie_api.php?page=").append(page).toString();

        StringRequest sr = new StringRequest(Request.Method.GET, appStringUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // The title and filter are stored and shown before the items are parsed. If
                    // any key is missing in the object or in an item, the JSONException ends
                    // parsing: items already appended stay in the list, but the adapter is neither
                    // created nor notified for them.
                    tamilMovieTitle = jsonObject.getString("title");
                    tamilMovieFilter = jsonObject.getString("filter");
                    tamilMovieLabel.setText(tamilMovieTitle);
                    JSONArray array = jsonObject.getJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        String movieName = json.getString("movie_name");
                        String posterUrl = json.getString("poster");
                        String backdropPath = json.getString("backdrop_path");
                        String year = json.getString("year");

                        // Every item must carry all seven keys. The arguments are passed in the
                        // order name, poster, movie_id, the imdb_sts value, year, backdrop and
                        // quality.
                        MovieItem item=new MovieItem(movieName, posterUrl, json.getString("movie_id"), json.getString("imdb_sts"), year, backdropPath,json.getString("quality"));
                        tamilMovies.add(item);
                    }

                    // The adapter is created on the first successful response and keeps a
                    // reference to the same list object, so later responses only need a notify.
                    if(tamilAdapter==null){
                        tamilAdapter=new MovieGridAdapter(home.this,tamilMovies, home.this, "home");
                        tamilMoviesRecyclerView.setAdapter(tamilAdapter);
                    }else{
                        tamilAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("dir", "0");
                map.put("page", page);
                return map;
            }
        };
        // Volley delivers listener callbacks on the main thread, which is why onResponse can
        // change views directly.
        queue.add(sr);
    }

    /**
     * Parses its page the same way as the Tamil loader, but its response and its error also decide
     * when the loading state ends.
     */
    public final void loadDubbedMovies(final String page) {
        RequestQueue queue = Volley.newRequestQueue(this);
        // Same page query as the Tamil loader, sent to tad_movie_api.php.
        String appStringUrl = new StringBuilder().append(baseUrl).append("tad_movie_api.php?page=").append(page).toString();

        StringRequest sr = new StringRequest(Request.Method.GET, appStringUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The loading state ends before parsing, so the content is revealed even when the
                // JSON then fails to parse. No other loader touches the shimmer, so this response
                // alone reveals the page, whatever the other rows' progress.
                swipeRefreshLayout.setRefreshing(false);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    dubbedTitle=jsonObject.getString("title");
                    dubbedFilter=jsonObject.getString("filter");
                    // A missing title, filter or data key throws before any item is added. A bad
                    // item leaves the earlier ones in the list without a notify.
                    dubbedLabel.setText(dubbedTitle);

                    JSONArray array = jsonObject.getJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        String movieName = json.getString("movie_name");
                        String posterUrl = json.getString("poster");
                        String backdropPath = json.getString("backdrop_path");
                        String year = json.getString("year");

                        MovieItem item=new MovieItem(movieName, posterUrl, json.getString("movie_id"), json.getString("imdb_sts"), year, backdropPath,json.getString("quality"));
                        dubbedMovies.add(item);
                    }

                    // Created on the first response around the shared dubbedMovies list, and only
                    // notified afterwards.
                    if(dubbedAdapter==null){
                        dubbedAdapter=new MovieGridAdapter(home.this, dubbedMovies, home.this, "home");
                        dubbedRecyclerView.setAdapter(dubbedAdapter);
                    }else{
                        dubbedAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As when offline: the loading stops and the no-connection layout shows.
                swipeRefreshLayout.setRefreshing(false);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("dir", "0");
                map.put("page", page);
                return map;
            }
        };
        queue.add(sr);
    }

    /**
     * Fetches the full genre list as a bare JSON array and appends it to genres. The adapter is
     * attached in onCreate before the first call, so a notify is all the response needs.
     */
    public void loadGenres() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String appStringUrl = new StringBuilder().append(baseUrl).append("genre.php").toString();

        StringRequest sr = new StringRequest(Request.Method.GET, appStringUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GenreItem item = new GenreItem();
                        JSONObject object = jsonArray.getJSONObject(i);
                        object.getString("id");
                        // The genre name is stored under the action key.
                        item.name = object.getString("action");
                        // The image path is built from the base address, for example base +
                        // genre_images/ + x.jpg when url is x.jpg.
                        item.imageUrl = baseUrl + "genre_images/" + object.getString("url");
                        genres.add(item);
                    }
                    // Runs only when the whole array parsed. A bad entry skips the notify,
                    // although earlier entries are already in the list.
                    genreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        queue.add(sr);
    }

    /**
     * Shows one full-screen ad and is called just before settings or chat opens, but only when
     * adstatus is 1. The AdMob type is matched ignoring case, while StartApp needs the exact
     * spelling, and any other type shows nothing.
     */
    public void showAds() {
        if (adStatus.equals("1")) {
            if (adType.equalsIgnoreCase("admob")) {
                // An empty popup id skips the interstitial.
                if (!popupHomeId.isEmpty()) {
                    AppHelper.showInterstitial(this, popupHomeId, new AdRequest(new AdRequest.Builder()));
                }
            } else {
                if (adType.equals("startApp")) {
                    // StartApp is initialised with the stored ids right before each show.
                    StartAppAd.init(this, developerId, startAppId);
                    StartAppAd.showAd(this);
                }
            }
        }
    }

    /**
     * Loads the slider posters and installs a new slider adapter. The list is local to each call,
     * so the reloads from every onStart replace the slides instead of adding to them.
     */
    public void loadSliders() {
        final ArrayList<SliderItem> sliderItems = new ArrayList<>();
        RequestQueue queue = Volley.newRequestQueue(this);
        String appStringUrl = new StringBuilder().append(baseUrl).append("slider_image.php").toString();
        // Sent as PUT, so Volley form-encodes the map from getParams into the request body.
        StringRequest sr = new StringRequest(Request.Method.PUT, appStringUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Each slide needs url, id and name; a missing key stops parsing and
                        // leaves the slider as it was.
                        sliderItems.add(new SliderItem(object.getString("url"), object.getString("id"), object.getString("name")));
                    }
                    getApplicationContext();
                    // The adapter receives the finished list at construction, so a new adapter
                    // replaces the old one instead of the old one being notified.
                    SliderViewAdapter itemSliderAdapter = new PosterAdapter(sliderItems);
                    sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
                    sliderView.setSliderAdapter(itemSliderAdapter);
                    itemSliderAdapter.notifyDataSetChanged();
                    // Slides advance every 3 seconds, left to right.
                    sliderView.setScrollTimeInSec(3);
                    sliderView.setAutoCycle(true);
                    // Restart the auto-cycle timer
                    sliderView.mHandler.removeCallbacks(sliderView);
                    // Removing pending callbacks before posting again leaves a single scheduled
                    // cycle after each reload.
                    sliderView.mHandler.postDelayed(sliderView, sliderView.mScrollTimeInMillis);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("name", "");
                return map;
            }
        };
        queue.add(sr);
    }

    /**
     * Fills the popular-stars row. Unlike genres, the image url is stored as the server sends it,
     * without the base address.
     */
    public void loadActors() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String appStringUrl = new StringBuilder().append(baseUrl).append("actors.php").toString();

        StringRequest sr = new StringRequest(Request.Method.GET, appStringUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ActorItem item = new ActorItem();
                        JSONObject object = jsonArray.getJSONObject(i);
                        item.id = object.getString("id");
                        // As with genres, the display name comes from the action key.
                        item.name = object.getString("action");
                        item.imageUrl = object.getString("url");
                        actors.add(item);
                    }
                    // The adapter was attached in onCreate around the actors list, so only a
                    // notify is needed. A parse failure skips it, although earlier entries stay in
                    // the list.
                    actorAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        queue.add(sr);
    }

    /**
     * Loads the current-year row from current_year.php with the same parsing and adapter handling
     * as the other movie loaders. Both callers on this screen pass page 1.
     */
    public final void loadLatestMovies(final String page) {
        RequestQueue queue = Volley.newRequestQueue(this);
        String appStringUrl = new StringBuilder().append(baseUrl).append("current_year.php?page=").append(page).toString();

        StringRequest sr = new StringRequest(Request.Method.GET, appStringUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);


                    currentYearTitle = jsonObject.getString("title");
                    currentYearFilter= jsonObject.getString("filter");
                    // The label shows the server's title, and the filter is kept for the row's
                    // More button.
                    currentYearLabel.setText(currentYearTitle);
                    JSONArray array = jsonObject.getJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        String movieName = json.getString("movie_name");
                        String posterUrl = json.getString("poster");
                        String backdropPath = json.getString("backdrop_path");
                        String year = json.getString("year");

                        MovieItem item=new MovieItem(movieName, posterUrl, json.getString("movie_id"), json.getString("imdb_sts"), year, backdropPath,json.getString("quality"));
                        latestMovies.add(item);
                    }
                    // First response creates the adapter around latestMovies; later responses,
                    // such as after a refresh, only notify it.
                    if(latestAdapter==null){
                        latestAdapter=new MovieGridAdapter(home.this, latestMovies, home.this, "home");
                        latestRecyclerView.setAdapter(latestAdapter);
                    }else{
                        latestAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("page", page);
                return map;
            }
        };
        queue.add(sr);
    }

    /**
     * Turns the tapped movie back into JSON and opens the download screen with it, for a tap in
     * any of the three movie rows.
     */
    @Override
    public void onMovieClick(MovieItem movieItem) {

        JSONObject object = new JSONObject();
        try {
            object.put("imdb_sts", movieItem.imdbStatus);
            object.put("poster", movieItem.posterUrl);
            object.put("year", movieItem.year);
            object.put("movie_name", movieItem.movieName);
            // The movie id goes under both id and movie_id, quality goes under file_format and the
            // backdrop under backdrop.
            object.put("id", movieItem.movieId);
            object.put("file_format", movieItem.quality);
            object.put("backdrop", movieItem.backdropPath);
            object.put("movie_id", movieItem.movieId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(home.this, download.class);
        // The whole object travels as one JSON string extra named movie_details.
        intent.putExtra("movie_details", object.toString());
        startActivity(intent);
    }

    /**
     * Sets up the whole screen in one pass. Views found before the network check exist in both
     * branches, while the rows, ads and listeners are set up only in the online branch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is true for any connected active network, not only Wi-Fi. The layout and the views
        // that the offline branch, onStart and onPause use are set up first, the rest only when online.
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_home);
        shimmerLayout=findViewById(R.id.shimmer_view_container);
        swipeRefreshLayout=findViewById(R.id.swipe_layout);
        coordinatorLayout=findViewById(R.id.coordinator_lyt);
        scrollView=findViewById(R.id.scrollView);
        sliderView=findViewById(R.id.slider);
        searchIcon = findViewById(R.id.search_iv);
        settingsIcon = findViewById(R.id.settings);
        chatIcon = findViewById(R.id.chat);
        // The network state is read once here; the refresh listener checks it again on each pull.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isConnected())
            isConnected=true;
        if(isConnected){
            // Installs a VM policy built with no checks enabled, replacing any VM policy set
            // earlier in the process.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

            adViewContainer=findViewById(R.id.adView);
            adViewContainer2=findViewById(R.id.adView1);
            startAppNativeContainer=findViewById(R.id.startappNativeAdContainer);
            currentYearLabel=findViewById(R.id.current_year_label);
            tamilMovieLabel=findViewById(R.id.tamil_movie_label);
            dubbedLabel=findViewById(R.id.tamil_dubbed_label);
            searchRootLayout=findViewById(R.id.search_root_layout);
            // The shimmer runs until the dubbed-movie response or error stops it.
            shimmerLayout.startShimmer();
            continueWatchingLayout=findViewById(R.id.continueWatchingLayout);
            continueWatchingRecyclerView=findViewById(R.id.recyclerViewContinueWatching);
            clearContinueWatchingButton=findViewById(R.id.continue_watching_clear_btn);
            prefs = getSharedPreferences("tamil_flix",
                    Context.MODE_PRIVATE);
            // base_url becomes null when the key is absent. The endpoint strings built from it
            // then start with the text null.
            baseUrl= prefs.getString("base_url", null);
            prefs.getString("other_url", null);
            adStatus = prefs.getString("adstatus", null);
            startBannerH1=findViewById(R.id.start_banner_h1);
            startBannerH2=findViewById(R.id.start_banner_h2);

            // A new manager here means its loading flag and stored ad start empty each time the
            // activity is created.
            appOpenAdManager=new AppOpenAdManager();
            if(adStatus.equals("1")) {
                adType = prefs.getString("adType", null);
                if(adType.equals("admob")){
                    String appOpenAdId = prefs.getString("app_open", null);

                    if (!appOpenAdId.isEmpty()) {
                        // Request an app-open ad unless one is loading or already loaded
                        if (!appOpenAdManager.isLoadingAd && appOpenAdManager.appOpenAd == null) {
                            appOpenAdManager.isLoadingAd = true;
                            AppOpenAd.load(this, appOpenAdId, new AdRequest(new AdRequest.Builder()), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAdLoadListener(appOpenAdManager));
                        }
                        // The load finishes asynchronously through its listener, so only an ad the
                        // manager already holds at this point is shown.
                        AppOpenAd appOpenAd = appOpenAdManager.appOpenAd;
                        if (appOpenAd != null)
                            appOpenAd.show(this);
                    }
                    // These AdMob ids are read only in this branch. Under StartApp, appId and the
                    // banner ids stay null.
                    appId = prefs.getString("app_id", null);
                    admobBannerId = prefs.getString("admob_banner", null);
                    bannerType = prefs.getString("banner_type", null);
                    popupHomeId = prefs.getString("popup_home", null);
                }else if(adType.equals("startApp")){
                    // Both StartApp banners are made visible and loaded straight away, before
                    // consent checking starts below.
                    startBannerH1.setVisibility(View.VISIBLE);
                    startBannerH2.setVisibility(View.VISIBLE);
                    startAppId = prefs.getString("app_id", null);
                    developerId = prefs.getString("developer_id", null);
                    startBannerH1.loadAd();
                    startBannerH2.loadAd();
                }
                // Consent checking runs for both ad types. The checker is stored as the shared
                // instance and given the privacy page and the publisher id list, and then an
                // update task is started with a callback built from the checker.
                GDPRChecker gdprChecker = new GDPRChecker(this);
                GDPRChecker.instance = gdprChecker;
                gdprChecker.privacyUrl="http://moviesite.example/admin/terms/";
                String[] publisherIds={appId};
                gdprChecker.publisherIds = publisherIds;
                Objects.requireNonNull(publisherIds, "publisherIds is null, please call withPublisherIds first");

                final ConsentInformation consentInformation = gdprChecker.consentInformation;
                final d.h.a.a callback = new d.h.a.a(gdprChecker);
                if (consentInformation.isTestDevice())
                    Log.i("ConsentInformation", "This request is sent from a test device.");
                else {
                    String deviceId = consentInformation.getHashedDeviceId();
                    // The builder's starting capacity of 93 is the length of the fixed text around
                    // the id, 59 characters before it and 34 after, plus the id's own length.
                    Log.i("ConsentInformation", new StringBuilder(93 + String.valueOf(deviceId).length()).append("Use ConsentInformation.getInstance(context).addTestDevice(\"").append(deviceId).append("\") to get test ads on this device.").toString());
                }
                ConsentInformation.ConsentInfoUpdateTask updateTask = new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherIds), callback);
                updateTask.execute();
                // AdMob shows the same banner unit in both containers, each one made visible
                // first.
                if (adType.equalsIgnoreCase("admob")) {
                    adViewContainer.setVisibility(View.VISIBLE);
                    AppHelper.showBanner(this, adViewContainer, admobBannerId, bannerType);
                    adViewContainer2.setVisibility(View.VISIBLE);
                    AppHelper.showBanner(this, adViewContainer2, admobBannerId, bannerType);
                }else if(adType.equals("startApp")) {
                    adViewContainer.setVisibility(View.GONE);
                    adViewContainer2.setVisibility(View.GONE);
                    // StartApp hides both AdMob containers and asks for one native ad with its
                    // image downloaded automatically. The listener receives the container to place
                    // it in.
                    final StartAppNativeAdManager startAppNativeAdManager=new StartAppNativeAdManager();
                    RelativeLayout adContainer=startAppNativeContainer;
                    StartAppAd.init(this,developerId,startAppId);
                    StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
                    startAppNativeAd.loadAd(new NativeAdPreferences()
                            .setAdsNumber(1)
                            .setAutoBitmapDownload(true)
                            .setPrimaryImageSize(2), new NativeAdLoadListener(startAppNativeAdManager, startAppNativeAd, adContainer, this));
                }
            }
            // The terms are fetched only when no text is cached under tc; the response and error
            // listeners receive this activity.
            String terms = prefs.getString("tc", null);
            if(terms==null){
                RequestQueue queue = Volley.newRequestQueue(this);
                String appStringUrl = new StringBuilder().append(baseUrl).append("privacy_policy.php").toString();
                StringRequest sr = new StringRequest(Request.Method.POST, appStringUrl, new HomeTermsResponseListener(this), new HomeErrorListener(this));
                queue.add(sr);
            }
            // The movie rows are requested before their RecyclerViews and lists are assigned
            // below. This works because responses are delivered on the main thread, and that can
            // only happen after onCreate returns.
            loadLatestMovies(String.valueOf(1));

            loadTamilMovies(String.valueOf(pageNumber));
            loadDubbedMovies(String.valueOf(pageNumber));

            popularStarsRecyclerView = findViewById(R.id.popular_stars_rv);
            moreTamilMovieButton = findViewById(R.id.btn_more_ta_movie);
            moreDubbedMovieButton = findViewById(R.id.btn_more_tad_movie);
            Button latestMoreButton = findViewById(R.id.latest_more_ta_movie);
            Button allActorsButton = findViewById(R.id.all_actors);
            // Each More button opens movieList with its row's filter and title, which stay null
            // until that row's response has arrived.
            latestMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), movieList.class);
                    intent.putExtra("key",currentYearFilter);
                    intent.putExtra("label",currentYearTitle);
                    intent.putExtra("info", "movie");
                    startActivity(intent);
                }
            });
            moreTamilMovieButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), movieList.class);
                    intent.putExtra("key",tamilMovieFilter);
                    intent.putExtra("label",tamilMovieTitle);
                    intent.putExtra("info", "movie");
                    startActivity(intent);
                }
            });
            moreDubbedMovieButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), movieList.class);
                    intent.putExtra("key",dubbedFilter);
                    intent.putExtra("label",dubbedTitle);
                    intent.putExtra("info", "movie");
                    startActivity(intent);
                }
            });

            // Horizontal rows inside the outer NestedScrollView. Nested scrolling is off so the
            // row stays out of the outer view's vertical scrolling, and a fixed size tells the
            // RecyclerView that item changes do not alter its own size.
            tamilMoviesRecyclerView = findViewById(R.id.recyclerView);
            tamilMoviesRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
            tamilMoviesRecyclerView.setHasFixedSize(true);
            tamilMoviesRecyclerView.setNestedScrollingEnabled(false);

            latestRecyclerView = findViewById(R.id.latest_recyclerView);
            latestRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
            latestRecyclerView.setHasFixedSize(true);
            latestRecyclerView.setNestedScrollingEnabled(false);

            genreRecyclerView = findViewById(R.id.genre_rv);
            genreRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
            genreRecyclerView.setHasFixedSize(true);
            genreRecyclerView.setNestedScrollingEnabled(false);

            // The adapter is attached around the empty genres list before loading, so the response
            // only has to notify it.
            genreAdapter = new GenreAdapter(home.this, genres, "genre", "home");
            genreRecyclerView.setAdapter(genreAdapter);
            loadGenres();

            popularStarsRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
            popularStarsRecyclerView.setHasFixedSize(true);
            popularStarsRecyclerView.setNestedScrollingEnabled(false);
            // Same pattern for actors: the adapter wraps the shared list, and then the load
            // starts.
            actorAdapter = new PopularStarsAdapter(home.this, actors);
            popularStarsRecyclerView.setAdapter(actorAdapter);
            loadActors();

            // The three movie lists must exist before the first movie response is handled.
            // Creating them here is early enough, since those callbacks run only after onCreate
            // finishes.
            tamilMovies=new ArrayList<>();
            dubbedMovies=new ArrayList<>();
            latestMovies=new ArrayList<>();

            dubbedRecyclerView = findViewById(R.id.recyclerViewtbSeries);
            dubbedRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
            dubbedRecyclerView.setHasFixedSize(true);
            dubbedRecyclerView.setNestedScrollingEnabled(false);

            // Take the view model from the store, creating it through the factory when missing
            ViewModelStore viewModelStore = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            String canonicalName = ContinueWatchingViewModel.class.getCanonicalName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key matches the one the default ViewModelProvider uses, so a model stored by any
            // other code under the default key is found here too.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel = viewModelStore.mMap.get(key);
            if (ContinueWatchingViewModel.class.isInstance(viewModel)) {
                // A reused view model is passed to an OnRequeryFactory before use.
                if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                    ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
                }
            } else {
                // A keyed factory receives the store key as well as the class; any other factory
                // gets only the class.
                viewModel = factory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) factory).create(key, ContinueWatchingViewModel.class) : factory.create(ContinueWatchingViewModel.class);
                ViewModel previousViewModel = viewModelStore.mMap.put(key, viewModel);
                // If a different object was stored under the same key, it is replaced and its onCleared()
                // is called.
                if (previousViewModel != null) {
                    previousViewModel.onCleared();
                }
            }
            // The cast holds because the model was either found as a ContinueWatchingViewModel or
            // just created for that class.
            continueWatchingViewModel = (ContinueWatchingViewModel) viewModel;
            // Observation is tied to this activity's lifecycle, so updates reach the row only
            // while it is at least started.
            continueWatchingViewModel.items.observe(this, new Observer<List<ContinueWatchingItem>>() {
                @Override
                public void onChanged(List<ContinueWatchingItem> result) {
                    List<ContinueWatchingItem> watchingItems = new ArrayList<>(result);
                    // A copy of the emitted list is reversed, so the row shows it in the opposite
                    // order to the source and a re-delivered list keeps that order. A new adapter
                    // is built for every emission. An empty list hides the whole section.
                    if(watchingItems.size()>0){

                        Collections.reverse(watchingItems);
                        continueWatchingLayout.setVisibility(View.VISIBLE);
                        ContinueWatchingAdapter continueWatchingAdapter = new ContinueWatchingAdapter(home.this, watchingItems);
                        continueWatchingRecyclerView.setLayoutManager(new LinearLayoutManager(home.this,LinearLayoutManager.HORIZONTAL, false));
                        continueWatchingRecyclerView.setHasFixedSize(true);
                        continueWatchingRecyclerView.setNestedScrollingEnabled(false);
                        continueWatchingRecyclerView.setAdapter(continueWatchingAdapter);
                    }else{
                        // Clearing the views before hiding ensures no stale cards remain if the
                        // section is shown again.
                        continueWatchingRecyclerView.removeAllViews();
                        continueWatchingLayout.setVisibility(View.GONE);
                    }
                }
            });
            clearContinueWatchingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes every continue-watching entry through the repository's DAO in a
                    // background task.
                    ContinueWatchingRepository repository = continueWatchingViewModel.repository;
                    new ContinueWatchingRepository.DeleteAllTask(repository.dao).execute();
                }
            });

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh clears every row and its backing list before reloading, so the
                    // reload starts from empty instead of appending to old data. The
                    // continue-watching row is left as it is.
                    tamilMoviesRecyclerView.removeAllViews();
                    dubbedRecyclerView.removeAllViews();
                    genreRecyclerView.removeAllViews();
                    popularStarsRecyclerView.removeAllViews();
                    genres.clear();
                    dubbedMovies.clear();
                    tamilMovies.clear();
                    actors.clear();
                    latestMovies.clear();
                    shimmerLayout.startShimmer();
                    shimmerLayout.setVisibility(View.VISIBLE);
                    ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    // Connectivity is checked again on each pull, so a refresh made while offline
                    // switches to the no-connection layout.
                    if(networkInfo != null && networkInfo.isConnected()){
                        loadSliders();
                        loadGenres();
                        loadActors();
                        // Every movie row restarts at page 1. The dubbed response will stop both
                        // the refresh spinner and the shimmer.
                        loadLatestMovies(String.valueOf(1));
                        loadTamilMovies(String.valueOf(1));
                        loadDubbedMovies(String.valueOf(1));
                    }else{
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                    }
                }
            });

            // Scrolling up shows the search bar and scrolling down hides it. An event with no
            // vertical change, such as a purely horizontal one, changes nothing.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY < oldScrollY) {
                        animateSearchBar(home.this, false);
                    }
                    if (scrollY > oldScrollY) {
                        animateSearchBar(home.this, true);
                    }
                }

            });
        }else{
            // Offline start: only the no-connection layout is shown, and no rows, ads or refresh
            // and scroll listeners are set up.
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            coordinatorLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the shimmer while the screen is not in front; onStart starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        shimmerLayout.stopShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs each time the screen becomes visible, after onCreate and again on return from another
     * screen, so the slider reload and the icon listeners repeat on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Sliders load here rather than in onCreate, so they are fetched again on every return to
        // this screen.
        loadSliders();
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(home.this, searchActivity.class));
            }
        });
        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ad is shown, if enabled, just before settings opens; chat does the same
                // below, but search opens without one.
                showAds();
                startActivity(new Intent(home.this, settings.class));

            }
        });
        chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAds();
                startActivity(new Intent(home.this, chat.class));

            }
        });
        // The shimmer restarts on every start, even when the content is already showing.
        shimmerLayout.startShimmer();
    }
}
