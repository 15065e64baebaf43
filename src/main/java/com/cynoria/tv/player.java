/*
 * Plays one video with ExoPlayer in a full-screen window, with optional banner, interstitial and
 * IMA ads, and keeps a continue-watching history for it. onCreate reads ad and IMA settings from
 * the app's shared preferences and turns the url extra into a string of binary digits held in
 * encodedUrl. It then builds a SimpleExoPlayer with a custom load control, attaches the ads
 * loader, and decodes encodedUrl back into the media URI. The static fields exoPlayer, isReady,
 * playbackPosition and playbackDuration are shared by the listener, the lifecycle callbacks and
 * reportProgress: the listener and onPause fill them, and reportProgress turns them into an update
 * task. History writes go through the view model's repository: an insert on open, updates on
 * pause, back and destroy, and a delete when playback ends.
 */
package com.cynoria.tv;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.movie.ui.PlayerBinding;
import app.history.ContinueWatchingItem;
import app.history.ContinueWatchingRepository;
import app.history.ContinueWatchingViewModel;
import app.movie.ui.util.AppHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import androidx.multidex.MultiDex;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.ima.ImaUtil;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableMap;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class player extends AppCompatActivity {

    /**
     * Static, like the playback fields, so these values outlive a single activity instance.
     * onCreate releases any player left here before it builds a new one.
     */
    public static SimpleExoPlayer exoPlayer;

    /**
     * Starts empty so each character's digits can be appended with concat. It ends up as
     * "11111111" followed by seven digits per URL character, and this string, not the plain URL,
     * is what the history items store and what is decoded for playback.
     */
    public String encodedUrl = "";
    /**
     * Copied from shared preferences in onCreate; adType and the ids are only read when adStatus
     * is "1".
     */
    public String adStatus, adType, appId, developerId, admobBannerId, popupAdId;
    public String bannerType;
    /**
     * Only onPlayerStateChanged and onPlayerError hold app logic. Every other override passes its
     * arguments on to the matching default method of Player.EventListener, and onTimelineChanged
     * does nothing.
     */
    public Player.EventListener playerListener = new Player.EventListener() {

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        // isReady is true only while playWhenReady is set and the state is READY, which is the
        // condition onPause checks before saving progress.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            if (playWhenReady && playbackState == Player.STATE_READY) {
                isReady = true;
                // Known once the media is ready, so a pause or exit reports real progress.
                playbackDuration = exoPlayer.getDuration();
                progressBar.setVisibility(View.GONE);
            } else if (playbackState == Player.STATE_READY) {
                progressBar.setVisibility(View.GONE);
                isReady = false;

            } else if (playbackState == Player.STATE_BUFFERING) {
                isReady = false;
                progressBar.setVisibility(View.VISIBLE);

            } else if (playbackState == Player.STATE_ENDED) {
                // Progress and position are 0 here; DeleteTask gets an item with the same videoId,
                // title, poster and encodedUrl as the one inserted in onCreate.
                ContinueWatchingItem recentWatchingItem = new ContinueWatchingItem(videoId, title, posterUrl, 0, 0, encodedUrl, "",
                        "");
                ContinueWatchingRepository repository = viewModel.repository;
                new ContinueWatchingRepository.DeleteTask(repository.dao).execute(recentWatchingItem);

            } else {
                // Any other state (for example idle) takes a snapshot of position and duration.
                isReady = false;
                playbackPosition = exoPlayer.getCurrentPosition();
                playbackDuration = exoPlayer.getDuration();
            }
        }

        // An error leaves the spinner showing and clears isReady, so onPause saves nothing
        // afterwards; no retry or message comes from here.
        @Override
        public void onPlayerError(ExoPlaybackException error) {

            isReady = false;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onMediaItemTransition(MediaItem item, int reason) {
            Player.EventListener.super.onMediaItemTransition(item, reason);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray group, TrackSelectionArray selection) {
            Player.EventListener.super.onTracksChanged(group, selection);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            Player.EventListener.super.onPlaybackParametersChanged(parameters);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.EventListener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onStaticMetadataChanged(List metadataList) {
            Player.EventListener.super.onStaticMetadataChanged(metadataList);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Player.EventListener.super.onPlaybackStateChanged(state);
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata metadata) {
            Player.EventListener.super.onMediaMetadataChanged(metadata);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onEvents(Player eventPlayer, Player.Events events) {
            Player.EventListener.super.onEvents(eventPlayer, events);
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onIsLoadingChanged(isLoading);
        }

    };

    public PlayerView playerView;
    public RelativeLayout adViewContainer;
    public Banner startAppBanner;
    public String imaStatus, imaUrl;
    public ImageView fullScreenButton;
    public LinearLayout volumeLayout;
    public ImageView volumeControlButton;
    public SeekBar volumeSeekBar;
    public ImageView aspectRatioButton;
    public RelativeLayout playContainer;
    public ProgressBar progressBar;
    /**
     * Height of the play container as the inflated layout gives it (a pixel size or a
     * MATCH_PARENT/WRAP_CONTENT constant), read before any change so leaving full-screen can
     * restore it.
     */
    public int defaultPlayHeight;
    public static boolean isReady;
    public AudioManager audioManager;
    /**
     * Resume point in milliseconds: seeded from the position extra when continuing, refreshed on
     * pause and on idle-type states, and read by reportProgress.
     */
    public static long playbackPosition;
    public static long playbackDuration;
    /**
     * Static, so its value carries over between player screens; only the full-screen button
     * changes it.
     */
    public static boolean isFullScreen;
    public SharedPreferences prefs;
    public String videoId, title, posterUrl;
    /**
     * Takes 1, 2 or 3; each aspect button press moves to the next value and picks the resize mode
     * for it.
     */
    public int aspectRatioMode = 1;
    /**
     * Non-zero only when continue_watching_bool is true and a position extra was passed; a
     * positive value makes onCreate seek there after prepare.
     */
    public long savedPosition = 0;
    public boolean continueWatching = false;
    public ContinueWatchingViewModel viewModel;
    /**
     * Built in onCreate before any player exists, then given the player once it is built.
     */
    public ImaAdsLoader adsLoader;

    /**
     * Order matters: preferences, views, the encoded URL and the view model are all set up before
     * the try block, because both the history insert and the player need encodedUrl and viewModel.
     * Anything that throws inside the try ends in the toast instead of closing the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // install secondary dex files unless the VM supports multidex itself
        Log.i("MultiDex", "Installing application");
        // When the VM loads secondary dex files itself nothing is done; otherwise doInstallation
        // gets the APK path (sourceDir), the data directory and "secondary-dexes" as the folder
        // name.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                } else {
                    MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir),
                            "secondary-dexes", "", true);
                    Log.i("MultiDex", "install done");
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }

        //Sharedperferences
        prefs = getSharedPreferences("tamil_flix", MODE_PRIVATE);
        // imaStatus is compared with "1" later inside the try block, so a missing value there ends
        // in the error toast rather than a crash.
        imaStatus = prefs.getString("ima_status", null);
        imaUrl = prefs.getString("ima_url", null);
        adViewContainer = findViewById(R.id.adView_player);
        startAppBanner = findViewById(R.id.start_banner_player);

        adStatus = prefs.getString("adstatus", null);
        // The stored strings are dereferenced directly, so onCreate expects adstatus to have been
        // saved, and adType as well when adstatus is "1". adType values other than admob and
        // startApp leave both ad views as the layout set them.
        if (adStatus.equals("1")) {
            adType = prefs.getString("adType", null);
            if (adType.equals("admob")) {
                adViewContainer.setVisibility(View.VISIBLE);
                startAppBanner.setVisibility(View.INVISIBLE);
                prefs.getString("app_id", null);
                admobBannerId = prefs.getString("admob_banner", null);
                bannerType = prefs.getString("banner_type", null);
                popupAdId = prefs.getString("popup_player", null);
                AppHelper.showBanner(this, adViewContainer, admobBannerId, bannerType);
                // popup_player must be saved as well; an empty string skips the interstitial.
                if (!popupAdId.isEmpty()) {
                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                    AppHelper.showInterstitial(this, popupAdId, adRequest);
                }
                //Load Admob Banner Ad
            } else if (adType.equals("startApp")) {
                adViewContainer.setVisibility(View.INVISIBLE);
                startAppBanner.setVisibility(View.VISIBLE);
                //Load StartApp Banner Ad
                appId = prefs.getString("app_id", null);
                developerId = prefs.getString("developer_id", null);
                StartAppAd.init(this, developerId, appId);
                StartAppAd.init(this, developerId, appId);
                StartAppAd.showAd(this);

            }

        }


        // The url extra is required; after this loop count equals url.length().
        String url = getIntent().getStringExtra("url");
        int[] ascii = new int[11111111];
        int i, j, count = 0;
        int[] bi = new int[111];
        for (i = 0; i < url.length(); i++) {
            ascii[i] = url.charAt(i);
            count++;
        }
        //Convert ascii to binary
        for (i = 0; i < count; i++) {
            int binary = ascii[i];
            //resetting binary array
            for (j = 0; j < bi.length; j++) {
                bi[j] = 0;
            }
            j = 0;
            while (binary > 0) {
                //finding binary
                bi[j] = binary % 2;
                binary = binary / 2;
                j++;
            }
            //binary Modify from 1 to 111 ex:1= 0000001
            String reversedBits = "", bits = "";
            // Only the low seven bits are kept. The digits come out least significant first, e.g.
            // 'a' = 97 gives reversedBits = "1000011".
            for (j = 0; j < 7; j++)
                reversedBits = reversedBits.concat(Integer.toString(bi[j]));

            // Reading reversedBits backwards puts the most significant digit first, so 'a' becomes
            // "1100001" and "ab" gives "11000011100010".
            for (int l = reversedBits.length() - 1; l >= 0; l--)
                bits = bits.concat(String.valueOf(reversedBits.charAt(l)));

            encodedUrl = encodedUrl.concat(bits);

        }
        //Converting to binary
        encodedUrl = "11111111".concat(encodedUrl);


        title = getIntent().getStringExtra("title");
        videoId = getIntent().getStringExtra("id");
        posterUrl = getIntent().getStringExtra("poster");

        // watch history
        continueWatching = getIntent().getBooleanExtra("continue_watching_bool", false);
        // The position extra becomes both the seek target and the starting playbackPosition, so a
        // reportProgress call, for example from onDestroy, reports the old resume point until the
        // listener or onPause refreshes it.
        if (continueWatching) {
            try {
                savedPosition = getIntent().getLongExtra("position", 0);
                playbackPosition = savedPosition;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        playerView = findViewById(R.id.video_view);

        playContainer = findViewById(R.id.play);
        defaultPlayHeight = playContainer.getLayoutParams().height;
        volumeControlButton = findViewById(R.id.volumn_control_iv);
        volumeLayout = findViewById(R.id.volumn_layout);
        volumeSeekBar = findViewById(R.id.volumn_seekbar);
        audioManager = (AudioManager) this.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        progressBar = findViewById(R.id.progressBar);
        aspectRatioButton = findViewById(R.id.aspect_ratio_iv);

        // take the view model from the store, creating it with the default factory if missing
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = ContinueWatchingViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes, which cannot give a key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key format as ViewModelProvider's default key, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.history.ContinueWatchingViewModel",
        // so a model already stored under it by a ViewModelProvider is reused.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModelInstance = viewModelStore.mMap.get(key);
        if (ContinueWatchingViewModel.class.isInstance(viewModelInstance)) {
            // An existing model of the right type is reused, and an OnRequeryFactory is told about
            // it through onRequery.
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModelInstance);
            }
        } else {
            viewModelInstance = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, ContinueWatchingViewModel.class)
                    : factory.create(ContinueWatchingViewModel.class);
            // put returns whatever object of another type held the key; it gets onCleared before
            // being dropped.
            ViewModel previous = viewModelStore.mMap.put(key, viewModelInstance);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (ContinueWatchingViewModel) viewModelInstance;


        // Created with the application context; ad tags reach it only through media items built
        // when imaStatus is "1".
        ImaAdsLoader.Builder adsLoaderBuilder = new ImaAdsLoader.Builder(null);
        adsLoader = new ImaAdsLoader(
                getApplicationContext(),
                new ImaUtil.Configuration(10000L, -1, -1, true, true, -1, null, null, null, null, null, null, null, null,
                        false),
                adsLoaderBuilder,
                null);

        fullScreenButton = findViewById(R.id.img_full_scr);

        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving full-screen: portrait is requested first, then UNSPECIFIED hands
                // orientation back to the sensor and user setting, and the container gets back
                // defaultPlayHeight.
                if (isFullScreen) {
                    isFullScreen = false;
                    player.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    player.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    playContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            defaultPlayHeight));
                    player.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    // Entering full-screen forces landscape and lets the container fill its
                    // parent; landscape is requested both before and after the layout change.
                    isFullScreen = true;
                    player.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    player.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    playContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    player.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });

        volumeControlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows the volume panel; nothing in this activity hides it again.
                volumeLayout.setVisibility(View.VISIBLE);
            }
        });


        progressBar.setMax(100);
        progressBar.setProgress(50);


        // The seek bar works in raw STREAM_MUSIC steps; for example, a device with 15 steps at
        // volume 7 shows 7 of 15.
        if (audioManager != null) {
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeSeekBar.setProgress(currentVolume);
        }

        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags change the volume, so the setProgress above does not feed back;
                // flags 0 means no system volume UI appears.
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        aspectRatioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The modes cycle 1→2→3→1: the press from 1 sets FILL, and the presses from 2 and
                // 3 both set FIT. Each press sets the same scaling mode on the static player, so
                // it needs a player to be present.
                if (aspectRatioMode == 1) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    aspectRatioMode = 2;
                } else if (aspectRatioMode == 2) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    aspectRatioMode = 3;
                } else if (aspectRatioMode == 3) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    aspectRatioMode = 1;
                }

            }
        });

        try {
            if (exoPlayer != null) {
                exoPlayer.stop(false);
                exoPlayer.release();
            }

            //add recent watching
            ContinueWatchingItem item = new ContinueWatchingItem(videoId, title, posterUrl, 0, 0, encodedUrl, "", "");
            // Every open inserts a history item with progress and position 0; later updates from
            // reportProgress carry the real values.
            ContinueWatchingRepository repository = viewModel.repository;
            new ContinueWatchingRepository.InsertTask(repository.dao).execute(item);


            // hide system UI
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // The window flag is set without touching isFullScreen, so the button's first action
            // follows the value left by earlier player screens.
            player.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            playContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    defaultPlayHeight));
            progressBar.setVisibility(View.VISIBLE);

            // Passed to the data source factory as its transfer listener, so loads report to it.
            DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter(null, ImmutableMap.of(), 2000, Clock.DEFAULT, false);

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(player.this,
                    Util.getUserAgent(player.this, getString(R.string.app_name)), defaultBandwidthMeter);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory,
                    new DefaultExtractorsFactory());
            // PlayerBinding, built around this activity, is what the factory asks for an ads
            // loader, and playerView is handed over as the ad view provider.
            mediaSourceFactory.adsLoaderProvider = new PlayerBinding(player.this);
            mediaSourceFactory.adViewProvider = playerView;

            DefaultAllocator allocator = new DefaultAllocator(true, 16);

            // Buffer targets in milliseconds: keep loading up to 50 s ahead, start loading again
            // below 15 s, and start playback once 2.5 s is buffered, or 5 s after a rebuffer. A
            // byte target of -1 leaves the byte limit to the load control.
            int minBufferMs = 15000, maxBufferMs = 50000,
                    playBufferAfterRebufferMs = 5000,
                    playBufferMs = 2500,
                    targetBufferBytes = -1;
            boolean prioritizeTime = true;
            // check the buffer durations before building the load control
            Assertions.checkState(true);
            Assertions.checkState(true);
            // These checks enforce 0 ≤ 2500 ≤ 15000 and 0 ≤ 5000 ≤ 15000 ≤ 50000; changing a value
            // so that one of them fails makes the check throw, and the catch below turns that into
            // the toast.
            DefaultLoadControl.assertGreaterOrEqual(playBufferMs, 0, "bufferForPlaybackMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(playBufferAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(minBufferMs, playBufferMs, "minBufferMs", "bufferForPlaybackMs");
            DefaultLoadControl.assertGreaterOrEqual(minBufferMs, playBufferAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            DefaultLoadControl.assertGreaterOrEqual(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
            Assertions.checkState(true);
            Assertions.checkState(true);
            Assertions.checkState(true);

            // The last two arguments keep no back buffer behind the playhead.
            DefaultLoadControl loadControl = new DefaultLoadControl(
                    allocator,
                    minBufferMs,
                    maxBufferMs,
                    playBufferMs,
                    playBufferAfterRebufferMs,
                    targetBufferBytes,
                    prioritizeTime,
                    0,
                    false);


            // The builder's fields are written directly, each guarded by a check that build has
            // not run; buildCalled is set before the player is constructed, so this builder cannot
            // be used again.
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this);
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.mediaSourceFactory = mediaSourceFactory;
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.loadControl = loadControl;
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.buildCalled = true;
            exoPlayer = new SimpleExoPlayer(playerBuilder);


            playerView.setPlayer(exoPlayer);
            // the ads loader must be attached on the main thread to a player using the main looper
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
            Assertions.checkState(exoPlayer == null || exoPlayer.getApplicationLooper() == Looper.getMainLooper());
            // The loader takes the player through direct field writes, and wasSetPlayerCalled
            // records that a player was attached.
            adsLoader.nextPlayer = exoPlayer;
            adsLoader.wasSetPlayerCalled = true;

            MediaItem mediaItem;
            // The URI is rebuilt from encodedUrl through AppHelper.decodeBinaryUrl, not taken from
            // the raw url extra.
            Uri uri = Uri.parse(AppHelper.decodeBinaryUrl(encodedUrl));
            // imaStatus "1" adds imaUrl as this item's ad tag, and any other value plays without
            // IMA ads. A null imaStatus throws here and ends in the toast.
            if (imaStatus.equals("1")) {
                Uri adTagUri = Uri.parse(imaUrl);
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.uri=uri;
                mediaItemBuilder.adTagUri=adTagUri;
                mediaItemBuilder.adsId=null;
                mediaItem = mediaItemBuilder.build();
            } else {
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.uri=uri;
                mediaItem = mediaItemBuilder.build();
            }
            // true resets to the default position, so the resume point comes only from the
            // explicit seek below.
            exoPlayer.setMediaItems(Collections.singletonList(mediaItem),  true);
            exoPlayer.prepare();

            playerView.setPlayer(exoPlayer);
            exoPlayer.setPlayWhenReady(true);
            // Seeks only for a positive saved position, within the current and only window.
            if (savedPosition > 0) {
                exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), savedPosition);
                exoPlayer.setPlayWhenReady(true);
            }
            if (exoPlayer != null) {
                exoPlayer.addListener(playerListener);
            }

        } catch (Exception e) {
            // Any failure above, such as a missing setting or a failed buffer check, leaves the
            // activity open with the spinner hidden and a short toast.
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases the player, which also reports progress, before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        releasePlayer();
        super.onBackPressed();

    }

    /**
     * Saves and pauses only when the listener has marked the player as ready and playing; a paused
     * or buffering player is left alone and nothing is reported.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isReady) {
            if (exoPlayer != null) {
                playbackPosition = exoPlayer.getCurrentPosition();
                reportProgress();
                exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Reports first, then releasePlayer reports again if a player is still held, both times from
     * the same static position and duration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        reportProgress();
        releasePlayer();
    }

    /**
     * Restarts playback on every resume, including the first one right after onCreate; it calls
     * exoPlayer without a null check, so a player must be held.
     */
    @Override
    public void onResume() {
        super.onResume();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.getPlaybackState();

    }

    /**
     * Builds an update from the static position and duration plus this video's fields and hands it
     * to UpdateTask, so it works even after the player is gone.
     */
    public final void reportProgress() {
        try {
            long position = playbackPosition;
            long duration = playbackDuration;
            float progress = 0;

            // If either value is 0, progress stays 0, which also avoids dividing by zero.
            if (position != 0 && duration != 0) {
                // The division is done on longs before the cast, so progress is a whole percent:
                // 90000 ms of 3600000 gives 9000000 / 3600000 = 2.
                progress = (float) (100 * position / duration);
            }

            ContinueWatchingItem continueWatchingItem = new ContinueWatchingItem(videoId, title, posterUrl, progress, position,
                    encodedUrl, "", "");

            ContinueWatchingRepository repository = viewModel.repository;
            new ContinueWatchingRepository.UpdateTask(repository.dao).execute(continueWatchingItem);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no player is held, so the call from onDestroy after onBackPressed passes
     * straight through. Progress is reported before the player is stopped and released.
     */
    public void releasePlayer() {
        if (exoPlayer != null) {
            reportProgress();
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop(false);
            exoPlayer.release();
            exoPlayer = null;
            // The ads loader drops the released player too.
            adsLoader.nextPlayer = null;
            // exoPlayer is null at this point, so this detaches the view from the released player.
            playerView.setPlayer(exoPlayer);
        }
    }
}
