/*
 * Movie detail screen built from a JSON string passed in the "movie_details" intent extra.
 * onCreate fills the header views and movieId from that JSON, sets up ads from shared preferences,
 * looks up a stored continue-watching entry, then sends Volley requests for details and comments.
 * The detail response fills streamLinks and castList, which the watch button, download(View) and
 * the cast list read afterwards, so those actions depend on that response having arrived.
 * Pull-to-refresh repeats both requests, and onResume repeats the continue-watching lookup.
 * Posting comments and reporting go through listener classes that receive this activity and can
 * reach its public fields.
 */
package com.cynoria.tv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import app.movie.ui.AudioChoiceListener;
import app.movie.ui.CommentRequest;
import app.movie.ui.ContinueClickListener;
import app.movie.ui.DownloadClickListener;
import app.movie.ui.DownloadDismissListener;
import app.movie.ui.DownloadErrorListener;
import app.movie.ui.DownloadResponseListener;
import app.movie.ui.ReportMovieClickListener;
import app.movie.ui.ResolutionClickListener;
import app.movie.ui.StreamChoiceListener;
import app.movie.ui.VideoChoiceListener;
import app.text.TextHelper;
import app.tv.ui.adapters.CastAdapter;
import app.tv.ui.adapters.CommentAdapter;
import app.history.ContinueWatchingRepository;
import app.history.ContinueWatchingViewModel;
import app.movie.ui.model.CastMember;
import app.movie.ui.model.CommentItem;
import app.movie.ui.model.StreamLinks;
import app.movie.ui.util.AppHelper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class download extends AppCompatActivity {
    public TextView description, director, genres, rating, language;
    public ImageView poster_;
    /**
     * movieId comes from the "movie_id" field of the intent JSON and is used in each request URL
     * and as the continue-watching lookup key; it stays null if parsing fails before that field.
     */
    public String movieId, baseUrl;
    /**
     * These start as empty strings so readers never get null; this class itself never assigns
     * them.
     */
    public String reportVideo = "", reportAudio = "", reportStream = "", reportMessage = "";
    public EditText commentEditText;
    public Button commentButton, direct, watchHere;
    public SwipeRefreshLayout swipelayout;
    public ArrayList<CommentItem> commentList;

    public SharedPreferences prefs;

    public ShimmerFrameLayout mShimmerViewContainer;
    public CommentAdapter commentAdapter;
    public RecyclerView commentRecycler;

    public Banner startAppBanner;
    public ProgressDialog loadingDialog;
    public ImageView reportImg;
    public ImageView ivShare;

    /**
     * Created in onCreate before the detail request is queued and filled by its response; the
     * watch button and download(View) read these links.
     */
    public StreamLinks streamLinks;

    public String ad_status, ad_type, admob_banner, banner_type, app_id, popup_ad, developerId, killPos = "";

    public RelativeLayout rl_adView;
    /**
     * Holds the first row of the stored continue-watching array; it is only read while
     * continueWatch is true.
     */
    public JSONObject continueWatchJson;
    public RecyclerView castCrewRv;
    public LinearLayout castCrewll;
    /**
     * Set to true by loadContinueWatch when a stored entry is found; this class never sets it back
     * to false, so once true the watch button keeps resuming.
     */
    public boolean continueWatch  = false;
    public ContinueWatchingViewModel viewModel;
    public ProgressBar continueProgressBar;
    public CastAdapter castAdapter;
    /**
     * addCastMembers clears and refills this same list object in place rather than replacing it,
     * then notifies castAdapter.
     */
    public List<CastMember> castList  = new ArrayList<>();

    public static final int defaultIndex = 0 ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout is inflated with it.
        setTheme(R.style.AppThemeDark);
        // STATE_VISIBLE opens the keyboard on entry, and ADJUST_RESIZE shrinks the window so the
        // comment box stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        setContentView(R.layout.activity_download);

        swipelayout = findViewById(R.id.swipe_layout);
        castCrewll = findViewById(R.id.cast_crew_ll);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder runs until loadMovieDetail's listener stops it, on success or on
        // a network error.
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmer();

        rl_adView = findViewById(R.id.adView);
        startAppBanner = findViewById(R.id.start_banner_download);
        watchHere = findViewById(R.id.watch_now_bt);
        continueProgressBar = findViewById(R.id.progressBar);

        prefs = getSharedPreferences("tamil_flix", MODE_PRIVATE);
        baseUrl = prefs.getString("base_url", null);
        castCrewRv = findViewById(R.id.cast_crew_rv);
        castCrewRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        castCrewRv.setHasFixedSize(true);
        castCrewRv.setNestedScrollingEnabled(false);
        castAdapter = new CastAdapter(this, castList);
        castCrewRv.setAdapter(castAdapter);

        ImageView back_btn = findViewById(R.id.back_iv);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Ads are set up only when "adstatus" is "1". ad_type is checked twice: the first pass
        // reads the ids for AdMob or StartApp, and the second shows the banner and the full-screen
        // ad.
        ad_status = prefs.getString("adstatus", null);
        if (ad_status.equals("1")) {

            ad_type = prefs.getString("adType", null);

            if (ad_type.equals("admob")) {
                prefs.getString("app_id", null);
                admob_banner = prefs.getString("admob_banner", null);
                banner_type = prefs.getString("banner_type", null);
                popup_ad = prefs.getString("popup_download", null);

            } else if (ad_type.equals("startApp")) {
                startAppBanner.setVisibility(View.VISIBLE);
                app_id = prefs.getString("app_id", null);
                developerId = prefs.getString("developer_id", null);
                StartAppAd.init(this, developerId, app_id);
                startAppBanner.loadAd();
            }
            if (ad_type.equals("admob")) {
                rl_adView.setVisibility(View.VISIBLE);

                //Set value to banner
                AppHelper.showBanner(this, rl_adView, admob_banner, banner_type);

                // An empty "popup_download" value skips the interstitial while still showing the
                // banner.
                if (!popup_ad.isEmpty()) {

                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(builder);

                    AppHelper.showInterstitial(this, popup_ad, adRequest);

                }
            } else if (ad_type.equals("startApp")) {
                StartAppAd startAppAd = new StartAppAd(this);
                StartAppAd.init(this, developerId, app_id);
                startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                startAppAd.showAd();
            }
        }
        commentList = new ArrayList<>();
        direct = findViewById(R.id.direct);
        description = findViewById(R.id.description);
        genres = findViewById(R.id.genres);
        rating = findViewById(R.id.ratingLabel);
        language = findViewById(R.id.language);
        poster_ = findViewById(R.id.imageView);
        // The caller's JSON string; it is parsed in the try block below.
        String movie_data = getIntent().getStringExtra("movie_details");
        director = findViewById(R.id.director);
        commentEditText = findViewById(R.id.et_comment);
        commentButton = findViewById(R.id.btn_comment);
        commentRecycler = findViewById(R.id.recyclerView_comment);
        commentAdapter = new CommentAdapter(this, commentList);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentRecycler.setHasFixedSize(true);
        commentRecycler.setNestedScrollingEnabled(false);
        commentRecycler.setAdapter(commentAdapter);

        ivShare = findViewById(R.id.share_iv);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String url = prefs.getString("share_url", null);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, prefs.getString("share_msg", null));
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means a comment of only spaces counts as empty, so it gets the error
                // and the field is cleared. Otherwise the button is disabled while the post runs,
                // and nothing in this class enables it again.
                String comment = commentEditText.getText().toString().trim();
                if (comment.isEmpty()) {
                    commentEditText.setError("Please enter comment");
                    commentEditText.setText("");
                } else {
                    commentButton.setEnabled(false);
                    sendComment(movieId);
                }
            }
        });

        try {
            // A JSONException at any point in this block skips the rest of it, including
            // loadContinueWatch, and leaves movieId null if it happens before "movie_id" is read.
            JSONObject movieDetails = new JSONObject(movie_data);
            Glide.with(this).load(movieDetails.getString("poster")).into(poster_);
            posterSrc = movieDetails.getString("poster");
            movieName = "";
            movieName = movieDetails.getString("movie_name");
            TextView movie_name = findViewById(R.id.movie_name);
            movie_name.setText(movieName + " (" + movieDetails.getString("year") + ")");
            ImageView poster = findViewById(R.id.poster_iv);
            Glide.with(this).load(movieDetails.getString("backdrop")).into(poster);
            movieId = movieDetails.getString("movie_id");
            String quality = movieDetails.getString("file_format");
            RelativeLayout qualityLayout = findViewById(R.id.rl_quality);
            qualityLayout.setVisibility(View.VISIBLE);
            TextView quality_text = findViewById(R.id.quality);
            quality_text.setText(quality);
            // On Android, org.json getString returns the text "null" for a JSON null, so a null
            // file_format hides the quality badge.
            if (quality.equals("null"))
                qualityLayout.setVisibility(View.GONE);
            // onResume also calls loadContinueWatch after onCreate, so on first open the lookup
            // runs twice.
            loadContinueWatch();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // streamLinks must exist before the detail request is queued, because the response
        // listener writes into it.
        streamLinks = new StreamLinks();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Fetching Movie Detail");
        loadingDialog.setTitle("Loading");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // The detail and comment requests run side by side, and their responses can arrive in
        // either order.
        loadMovieDetail(movieId);

        loadComments();

        watchHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // continueWatch is set by loadContinueWatch when a stored entry exists. Its contentId,
                // name, imageUrl, streamUrl and position feed the id, title, poster, url and position extras.
                if (continueWatch) {
                    Intent intent;
                    try {
                        intent = new Intent(getApplicationContext(), player.class);
                        intent.putExtra("id", continueWatchJson.getString("contentId"));
                        intent.putExtra("title", continueWatchJson.getString("name"));
                        intent.putExtra("poster", continueWatchJson.getString("imageUrl"));
                        intent.putExtra("url", AppHelper.decodeBinaryUrl(continueWatchJson.getString("streamUrl")));
                        // "position" is read as a string and parsed to a long. A non-numeric value
                        // throws NumberFormatException, which this catch does not handle.
                        intent.putExtra("position", Long.parseLong(continueWatchJson.getString("position")));
                        intent.putExtra("continue_watching_bool", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(download.this);
                    LayoutInflater inflater = LayoutInflater.from(download.this);
                    View dialogLayout = inflater.inflate(R.layout.direct_download, null);


                    // The dialog gets its view only in the branch below where both links are
                    // usable, so in the one-link case it is never shown.
                    AlertDialog alertDialog = builder.create();
                    LinearLayout streamLayout = dialogLayout.findViewById(R.id.watch_now_layout);
                    LinearLayout directLayout = dialogLayout.findViewById(R.id.direct_layout);
                    streamLayout.setVisibility(View.VISIBLE);
                    directLayout.setVisibility(View.GONE);

                    TextView stream1 = dialogLayout.findViewById(R.id.stream_1);
                    TextView stream2 = dialogLayout.findViewById(R.id.stream_2);

                    String streamUrl = "";

                    String stream1Url = streamLinks.stream1Url;
                    String stream2Url = streamLinks.stream2Url;

                    // A link counts as unusable when it is empty or the text "null". If stream2 is
                    // unusable, stream1 plays at once; if only stream1 is unusable, stream2 plays.
                    // When both are usable, the chooser dialog opens. Example: stream1 "a.m3u8"
                    // and stream2 "null" plays "a.m3u8" directly.
                    if (stream2Url.isEmpty() || stream2Url.equals("null")) {
                        streamUrl = stream1Url;
                        playVideo(streamUrl);
                    } else if (stream1Url.isEmpty() || stream1Url.equals("null")) {
                        streamUrl = stream2Url;
                        playVideo(streamUrl);
                    }

                    if (!stream1Url.equals("null") && !stream1Url.isEmpty() && !stream2Url.equals("null") && !stream2Url.isEmpty()) {
                        alertDialog.setView(dialogLayout);
                        alertDialog.show();
                    }

                    // Stream 1 goes to ContinueClickListener and stream 2 to
                    // DownloadClickListener; both receive this activity and read the links from
                    // streamLinks.
                    stream1.setOnClickListener(new ContinueClickListener(download.this));

                    stream2.setOnClickListener(new DownloadClickListener(download.this));
                }
            }
        });

        swipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats only the two network requests, not loadContinueWatch.
                // Duplicates do not pile up, because loadComments clears commentList and
                // addCastMembers clears castList before refilling them.
                mShimmerViewContainer.setVisibility(View.VISIBLE);
                mShimmerViewContainer.startShimmer();
                swipelayout.setVisibility(View.VISIBLE);
                commentRecycler.removeAllViews();
                castCrewRv.removeAllViews();
                loadMovieDetail(movieId);
                loadComments();
            }
        });

        reportImg = findViewById(R.id.tv_report_iv);
        reportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(download.this);

                LayoutInflater inflater = LayoutInflater.from(download.this);
                View dialogView = inflater.inflate(R.layout.movie_report_dialog, null);
                dialogBuilder.setView(dialogView);

                AlertDialog alertDialog = dialogBuilder.create();
                // Back presses and taps outside do not close this dialog; closing relies on the
                // submit and cancel listeners, which are given alertDialog.
                alertDialog.setCancelable(false);
                TextView movTitle = dialogView.findViewById(R.id.movie_title);
                RadioGroup radioGroup = dialogView.findViewById(R.id.radio_group_video);
                RadioGroup radioGroup1 = dialogView.findViewById(R.id.radio_group_audio);
                RadioGroup radioGroup2 = dialogView.findViewById(R.id.radio_group_subtitle);
                TextInputEditText message = dialogView.findViewById(R.id.report_message_et);
                Button submit = dialogView.findViewById(R.id.submit_button);
                Button cancel = dialogView.findViewById(R.id.cancel_button);
                LinearLayout subtitleLayout = dialogView.findViewById(R.id.subtitleLayout);
                // movieName is still "" here if the intent JSON failed before "movie_name".
                movTitle.setText(TextHelper.newBuilderOf("Report for: ").append(movieName).toString());


                // Each radio group gets a listener built from this activity and the dialog view;
                // choice handling and submission live in those listener classes, and this method
                // only builds and shows the dialog.
                radioGroup.setOnCheckedChangeListener(new VideoChoiceListener(download.this, dialogView));

                radioGroup1.setOnCheckedChangeListener(new AudioChoiceListener(download.this, dialogView));

                radioGroup2.setOnCheckedChangeListener(new StreamChoiceListener(download.this, dialogView));

                submit.setOnClickListener(new ReportMovieClickListener(download.this, submit, message, alertDialog));

                cancel.setOnClickListener(new DownloadDismissListener(download.this, alertDialog));

                alertDialog.show();
            }
        });
    }      //Oncreate ended here

    /**
     * Finds or creates the ContinueWatchingViewModel. The key is the fixed prefix plus the class's
     * canonical name. An existing instance of the right class is reused; otherwise the factory
     * builds one, and any object previously stored under that key has onCleared() called on it.
     */
    public final void loadContinueWatch() {
        // This reproduces what ViewModelProvider.get does for the default key, working directly on
        // the store's map.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = ContinueWatchingViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = TextHelper.concatTwo("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = store.mMap.get(key);
        if (ContinueWatchingViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            model = factory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) factory).create(key, ContinueWatchingViewModel.class) : factory.create(ContinueWatchingViewModel.class);
            ViewModel previous = store.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (ContinueWatchingViewModel) model;

        try {
            // get() waits for the task's result, so the caller, here the main thread from onCreate
            // or onResume, blocks until the database lookup finishes.
            ContinueWatchingRepository repository = viewModel.repository;
            String result;
            try {
                result = new ContinueWatchingRepository.GetByIdTask(repository.dao).execute(movieId).get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                // "None" is not a JSON array, so the JSONArray constructor below throws, and the
                // catch leaves continueWatch and the button unchanged.
                result = "None";
            } catch (InterruptedException e) {
                e.printStackTrace();
                result = "None";
            }
            JSONArray continueWatching = new JSONArray(result);
            // An empty result such as "[]" means nothing is stored for movieId, so the button
            // keeps its normal label.
            if (continueWatching.length() != 0) {
                continueWatch = true;
                continueProgressBar.setVisibility(View.VISIBLE);
                watchHere.setText("Continue Watch");
                watchHere.setTextSize(12);
                continueWatchJson = continueWatching.getJSONObject(0);
                // "progress" is parsed as a float and rounded, e.g. "42.6" gives progress 43.
                continueProgressBar.setProgress(Math.round(Float.parseFloat(continueWatchJson.getString("progress"))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this screen, so an entry stored while the user was away is picked
        // up and the button switches to Continue Watch.
        this.loadContinueWatch();
    }

    public void openUrlInBrowser(String url) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // CATEGORY_BROWSABLE limits the match to activities that declare they can be opened from a
        // link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }

    public final void loadComments() {
        // Each call creates a new request queue; the URL passes movieId as a query parameter.
        final RequestQueue request_queue = Volley.newRequestQueue(this);
        String url = baseUrl + "get_comment.php?movie_id=" + movieId;
        StringRequest request = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray rootarray = new JSONArray(response);
                    // The list is cleared only after the response parses as an array, so a
                    // malformed response keeps the old comments. Each element needs all four
                    // fields; if one is missing, the entries already added stay in the list
                    // without a notify.
                    commentList.clear();
                    for (int i = 0; i < rootarray.length(); i++) {
                        JSONObject jsonResponse = rootarray.getJSONObject(i);
                        String userComment = jsonResponse.getString("user_comment");
                        String adminReply = jsonResponse.getString("admin_reply");
                        String userId = jsonResponse.getString("user_id");
                        String date = jsonResponse.getString("date");
                        commentList.add(new CommentItem(userComment, adminReply, userId, date));
                    }
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        commentAdapter = new CommentAdapter(download.this, commentList);
                        commentAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored here, so the comment list keeps what it had.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request_queue.add(request);
    }

    private void sendComment(String movieId) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = TextHelper.appendTwoToString(new StringBuilder(), baseUrl, "update_command.php");
        // This method passes CommentRequest the activity and movieId, not the comment text; the
        // public commentEditText can be reached through the activity.
        CommentRequest cmtRequest = new CommentRequest(download.this, Request.Method.POST,
                url, new DownloadResponseListener(download.this),
                new DownloadErrorListener(download.this), movieId);
        requestQueue.add(cmtRequest);
    }

    /**
     * The response is a JSON array whose first element may hold "direct", "stream" and "detail"
     * objects. An absent object leaves its views and links as they were. Loading UI is cleared
     * at the end of a successful parse or on a network error; on a JSONException the dialog and
     * shimmer stay.
     */
    public void loadMovieDetail(String movieId) {
        final RequestQueue request_queue = Volley.newRequestQueue(this);

        String url = TextHelper.appendThreeToString(new StringBuilder(), baseUrl, "detail.php?movie_id=", movieId);
        StringRequest request = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String directorDetail = "Not defined", plotDetail = "Not defined", genresDetail = "Not defined", ratingDetail = "Not defined", langDetail = "Not defined";
                JSONObject data;

                try {

                    JSONArray rootarray = new JSONArray(response);
                    // Only the first element is used, and an empty array throws here.
                    data = rootarray.getJSONObject(0);

                    if (data.has("direct")) {
                        // All four resolution keys must be present; a missing one throws and skips
                        // everything after it, including hiding the loading UI.
                        direct.setVisibility(View.VISIBLE);

                        JSONObject urlObject = data.getJSONObject("direct");

                        streamLinks.url240 = urlObject.getString("e_240");
                        streamLinks.url480 = urlObject.getString("e_480");
                        streamLinks.url720 = urlObject.getString("e_720");
                        streamLinks.url1080 = urlObject.getString("e_1080");
                    }

                    if (data.has("stream")) {
                        JSONObject urlObject = data.getJSONObject("stream");
                        String status = urlObject.getString("status");

                        // Any status other than "yes" hides the watch button and leaves stream1Url
                        // and stream2Url as they were.
                        if (status.equals("yes")) {
                            JSONObject urlObj = urlObject.getJSONObject("url");
                            watchHere.setVisibility(View.VISIBLE);

                            streamLinks.stream1Url = urlObj.getString("stream1");
                            streamLinks.stream2Url = urlObj.getString("stream2");
                        } else {
                            watchHere.setVisibility(View.GONE);
                        }
                    }

                    if (data.has("detail")) {

                        JSONObject detailObj = data.getJSONObject("detail");

                        plotDetail = detailObj.getString("plot");
                        description.setText(plotDetail);
                        directorDetail = detailObj.getString("director");
                        director.setText(directorDetail);
                        // Strips quotes and brackets and turns commas into slashes, e.g.
                        // ["Action","Drama"] becomes Action/Drama.
                        genresDetail = detailObj.getString("genres").replace("\"", "").replace("[", "").replace("]", "").replace(",", "/");
                        genres.setText(genresDetail);
                        langDetail = detailObj.getString("lang");
                        language.setText(langDetail);
                        // For example, a rating of "7.5" is shown as "7.5 / 10".
                        ratingDetail = detailObj.getString("rating") + " / 10";
                        rating.setText(ratingDetail);

                        // The cast row is shown only when "cast_list" exists; without it the row
                        // keeps its earlier visibility and castList keeps its earlier entries.
                        if(detailObj.has("cast_list")){
                            castCrewll.setVisibility(View.VISIBLE);
                            JSONArray castCrew = detailObj.getJSONArray("cast_list");
                            addCastMembers(castCrew);
                        }
                    }
                    swipelayout.setRefreshing(false);
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    loadingDialog.hide();
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipelayout.setRefreshing(false);
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                loadingDialog.dismiss();
                Toast.makeText(download.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("movie_id", "0");
                return map;
            }
        };
        request_queue.add(request);

    }

    /**
     * Replaces castList with the given entries, so a refresh does not repeat them. A missing field
     * is rethrown as a RuntimeException, while other parse errors on this screen are only logged.
     */
    private void addCastMembers(JSONArray castCrew) {
        try {
            this.castList.clear();
            for (int i = 0; i < castCrew.length(); i++) {
                CastMember crew = new CastMember();
                JSONObject crewObject = castCrew.getJSONObject(i);
                crew.castId = crewObject.getString("cast_id");
                crew.name = crewObject.getString("name");
                crew.characterName = crewObject.getString("cname");
                crew.profile = crewObject.getString("profile");
                this.castList.add(crew);
            }
            // One notify after the loop redraws the whole list, including entries removed by
            // clear().
            this.castAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the title, id and poster from the intent JSON. Unlike the continue-watching path, it
     * adds no position extra and no task flags.
     */
    public void playVideo(String url) {
        Intent playerIntent = new Intent(getApplicationContext(), player.class);
        playerIntent.putExtra("url", url);
        playerIntent.putExtra("title", movieName);
        playerIntent.putExtra("id", movieId);
        playerIntent.putExtra("poster", posterSrc);
        startActivity(playerIntent);
    }

    /**
     * movieName and posterSrc are set in onCreate from the intent JSON; playVideo and the report
     * dialog title read them.
     */
    public String docid = "", imdb = "", extraInfo = "", movieName = "", posterSrc = "";

    /**
     * Public, void and taking one View, which is the signature android:onClick in a layout
     * requires. Only the view with id direct does anything here.
     */
    public void download(View view) {

        if (view.getId() == R.id.direct) {
            String url240 = streamLinks.url240;
            String url480 = streamLinks.url480;
            String url720 = streamLinks.url720;
            String url1080 = streamLinks.url1080;

            AlertDialog.Builder builder = new AlertDialog.Builder(download.this);
            LayoutInflater inflater = LayoutInflater.from(download.this);
            View dialogLayout = inflater.inflate(R.layout.direct_download, null);


            AlertDialog alertDialog = builder.create();
            LinearLayout streamLayout = dialogLayout.findViewById(R.id.watch_now_layout);
            LinearLayout directLayout = dialogLayout.findViewById(R.id.direct_layout);
            streamLayout.setVisibility(View.GONE);
            directLayout.setVisibility(View.VISIBLE);

            TextView tv240 = dialogLayout.findViewById(R.id.e240);
            TextView tv480 = dialogLayout.findViewById(R.id.e480);
            TextView tv720 = dialogLayout.findViewById(R.id.e720);
            TextView tv1080 = dialogLayout.findViewById(R.id.e1080);

            // Each resolution row is hidden when its URL is empty or the text "null"; otherwise a
            // tap passes that URL to ResolutionClickListener. Example: url720 "null" hides the 720
            // row, while url480 "x.mp4" wires the 480 row to "x.mp4".
            if (url240.isEmpty() || url240.equals("null"))
                tv240.setVisibility(View.GONE);
            else
                tv240.setOnClickListener(new ResolutionClickListener(download.this, url240));

            if (url480.isEmpty() || url480.equals("null"))
                tv480.setVisibility(View.GONE);
            else
                tv480.setOnClickListener(new ResolutionClickListener(download.this, url480));

            if (url720.isEmpty() || url720.equals("null"))
                tv720.setVisibility(View.GONE);
            else
                tv720.setOnClickListener(new ResolutionClickListener(download.this, url720));

            if (url1080.isEmpty() || url1080.equals("null"))
                tv1080.setVisibility(View.GONE);
            else
                tv1080.setOnClickListener(new ResolutionClickListener(download.this, url1080));

            // The dialog is shown even if all four rows end up hidden.
            alertDialog.setView(dialogLayout);
            alertDialog.show();
        }

    }
}
