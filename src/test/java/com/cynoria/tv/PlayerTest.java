/*
 * Player screen tests driven by an ActivityController, so pause, stop and destroy can be stepped
 * one by one. The given url plays and a history row is written with the url in binary form.
 * Pausing saves position and progress, a later start resumes there, and reaching the end removes
 * the row. A missing ima_status fails setup with a toast, and the ad tag, full-screen, volume and
 * aspect controls are checked.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.WindowManager;

import app.history.ContinueWatchingRepository;
import app.history.ContinueWatchingViewModel;
import app.movie.ui.util.AppHelper;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PlayerTest extends AppTest {
    public String url;

    /**
     * A position above zero marks the start as a resume by adding position and
     * continue_watching_bool; 0 means a fresh start.
     */
    public ActivityController<player> play(long position) {
        url = server.baseUrl() + "media/2.mp4";
        Intent intent = new Intent(app, player.class).putExtra("url", url).putExtra("id", "2")
                .putExtra("title", "Kaadhal Kanavu").putExtra("poster", "p.png");
        if (position > 0) {
            intent.putExtra("position", position).putExtra("continue_watching_bool", true);
        }
        ActivityController<player> controller = Robolectric.buildActivity(player.class, intent).setup();
        settle();
        return controller;
    }

    public JSONArray history() throws Exception {
        ContinueWatchingRepository repository = new ContinueWatchingViewModel(app).repository;
        // Reads the rows for id 2 as a JSON array string; get() blocks until the task ends.
        return new JSONArray((String) new ContinueWatchingRepository.GetByIdTask(repository.dao).execute("2").get());
    }

    @Test
    public void playerPlaysTheGivenLinkAndWritesHistory() throws Exception {
        configured();
        player p = play(0).get();
        // exoPlayer is static, so it holds the player of the most recently built activity.
        assertEquals(url, player.exoPlayer.items.get(0).uri.toString());
        assertShown(false, p.progressBar);
        JSONObject row = history().getJSONObject(0);
        assertEquals("Kaadhal Kanavu", row.getString("name"));
        // streamUrl is stored in binary form, so it is decoded before the comparison.
        assertEquals(url, AppHelper.decodeBinaryUrl(row.getString("streamUrl")));
    }

    @Test
    public void pauseStoresThePositionResumeStartsThereAndTheEndRemovesTheRow() throws Exception {
        configured();
        player.playbackDuration = 0;
        ActivityController<player> controller = play(0);
        // 30 minutes of virtual time pass on the main looper without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        controller.pause();
        settle();
        long stored = history().getJSONObject(0).getLong("position");
        assertTrue(stored >= 1800000);
        // Progress 25 after 30 minutes means a 2-hour length: 1800000 of 7200000 ms.
        assertEquals(25, history().getJSONObject(0).getDouble("progress"), 0);

        // The first activity is torn down before a second one resumes at the stored position.
        controller.stop().destroy();
        play(stored);
        assertTrue(player.exoPlayer.getCurrentPosition() >= stored);
        // Two more hours run past the end, after which there is no history row for id 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        settle();
        assertEquals(0, history().length());
    }

    @Test
    public void failedSetupHidesTheSpinnerAndSaysSo() {
        configured();
        // Without ima_status the setup fails, yet the spinner must still be hidden.
        prefs().edit().remove("ima_status").commit();
        player p = play(0).get();
        assertShown(false, p.progressBar);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imaTagFullScreenVolumeAndAspectControls() {
        configured();
        prefs().edit().putString("ima_status", "1").putString("ima_url", "https://ads.example/tag").commit();
        player p = play(0).get();
        // With ima_status 1 the configured tag is attached to the first media item as its ad tag.
        assertEquals("https://ads.example/tag", player.exoPlayer.items.get(0).adTagUri.toString());

        p.findViewById(R.id.img_full_scr).performClick();
        // The first tap goes to landscape; the second tap returns and clears FLAG_FULLSCREEN.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());
        p.findViewById(R.id.img_full_scr).performClick();
        assertEquals(0, p.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        p.volumeControlButton.performClick();
        assertShown(true, p.volumeLayout);
        shadowOf(p.volumeSeekBar).getOnSeekBarChangeListener().onProgressChanged(p.volumeSeekBar, 3, true);
        // The seek progress maps straight to the music stream volume: 3 gives 3.
        assertEquals(3, ((AudioManager) app.getSystemService(AudioManager.class)).getStreamVolume(AudioManager.STREAM_MUSIC));

        p.aspectRatioButton.performClick();
        // Each tap moves the resize mode on: the first gives 3, the second goes back to 0.
        assertEquals(3, p.playerView.getResizeMode());
        p.aspectRatioButton.performClick();
        assertEquals(0, p.playerView.getResizeMode());
    }
}
