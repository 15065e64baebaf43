/*
 * Tests of the movie detail screen, opened with a JSON movie in the movie_details extra, the way
 * the list screens pass it. They check the fields filled from the stub server, the cast and
 * comment lists, the stream chooser and the direct-download dialog, comment validation and report
 * sending, failure handling, and that a continue-watching row turns the watch button into a resume
 * at the stored position. binary() builds the stored url form that AppHelper.decodeBinaryUrl reads
 * back.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import app.history.ContinueWatchingItem;
import app.history.ContinueWatchingRepository;
import app.history.ContinueWatchingViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailTest extends AppTest {
    /**
     * configured() runs first, so base_url is set before the activity starts loading.
     */
    public download detail(String id, String name, String quality) throws Exception {
        configured();
        return open(download.class, movie(id, name, quality));
    }

    public Intent movie(String id, String name, String quality) throws Exception {
        // Holds only the keys the detail screen reads from the extra. quality goes into
        // file_format, which drives the quality badge; one test passes the text null to hide it.
        JSONObject movie = new JSONObject().put("movie_id", id).put("movie_name", name).put("year", "2024")
                .put("poster", server.baseUrl() + "images/p1.png").put("backdrop", server.baseUrl() + "images/b1.png")
                .put("file_format", quality);
        return new Intent(app, download.class).putExtra("movie_details", movie.toString());
    }

    public View dialogView(int id) {
        // Reads from the view of the latest dialog, so a dialog must have been shown first, and
        // only that one is seen.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(id);
    }

    @Test
    public void detailShowsTheMovieCastAndCommentsAndPlaysTheChosenStream() throws Exception {
        download d = detail("1", "Vettai Raja", "HD");
        assertEquals("Vettai Raja (2024)", text(d.findViewById(R.id.movie_name)));
        assertEquals("HD", text(d.findViewById(R.id.quality)));
        assertEquals("Action/Drama", text(d.genres));
        assertEquals("5.8 / 10", text(d.rating));
        assertEquals("R. Selvam", text(d.director));
        assertShown(true, d.castCrewll);
        assertEquals(3, d.castCrewRv.getChildCount());
        assertEquals(2, d.commentRecycler.getChildCount());
        // After the pull the cast list still has 3 entries, so a refresh replaces the list rather
        // than appending to it.
        pullDown(d.swipelayout);
        assertEquals(3, d.castList.size());
        // The second comment has no reply, hence the placeholder.
        assertEquals(".....", texts(d.commentRecycler, R.id.admin_replay).get(1));

        // Tapping the first cast card starts the star list with that cast id as key.
        d.castCrewRv.getChildAt(0).findViewById(R.id.star_card_view).performClick();
        Intent star = started(d);
        assertEquals("star", star.getStringExtra("info"));
        assertEquals("101", star.getStringExtra("key"));

        d.commentEditText.setText("Loved it");
        d.commentButton.performClick();
        settle();
        assertEquals(3, d.commentRecycler.getChildCount());
        assertTrue(texts(d.commentRecycler, R.id.comments).contains("Loved it"));
        // The new comment shows at once, listed under the name You.
        assertTrue(texts(d.commentRecycler, R.id.name).contains("You"));

        // With two stream links the tap opens a chooser dialog instead of the player, so nothing
        // has been started yet.
        d.watchHere.performClick();
        assertNull(started(d));
        dialogView(R.id.stream_2).performClick();
        // Each chooser button starts the player with its own link in the url extra.
        assertEquals(server.baseUrl() + "media/1-alt.mp4", started(d).getStringExtra("url"));
        dialogView(R.id.stream_1).performClick();
        assertEquals(server.baseUrl() + "media/1.mp4", started(d).getStringExtra("url"));
    }

    @Test
    public void oneLinkPlaysAtOnceNoLinkHidesWatchAndDirectListsOnlyGivenResolutions() throws Exception {
        download d = detail("2", "Kaadhal Kanavu", "HD");
        d.watchHere.performClick();
        // With a single link the player starts straight away, with no chooser.
        assertEquals(server.baseUrl() + "media/2.mp4", started(d).getStringExtra("url"));

        // Movie 3 has no stream link, so watch is hidden; a file_format of the text null hides the
        // quality row.
        assertShown(false, detail("3", "Mazhai Kaalam", "CAM").watchHere);
        assertShown(false, detail("5", "Nila Payanam", "null").findViewById(R.id.rl_quality));

        d = detail("4", "Irul Veedu", "4K");
        assertShown(true, d.direct);
        d.direct.performClick();
        // For movie 4 the 240 and 1080 rows are hidden; 720 opens an ACTION_VIEW intent on its
        // link.
        assertShown(false, dialogView(R.id.e240));
        assertShown(false, dialogView(R.id.e1080));
        dialogView(R.id.e720).performClick();
        Intent browser = started(d);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl() + "media/4-720.mp4", browser.getDataString());
    }

    @Test
    public void failedDetailRequestEndsLoadingAndSaysSo() throws Exception {
        configured();
        prefs().edit().putString("base_url", server.baseUrl() + "down/").commit();
        download d = open(download.class, movie("1", "Vettai Raja", "HD"));
        // A failed request must both close the loading dialog and stop the shimmer, as well as
        // show the toast.
        assertTrue(!d.loadingDialog.isShowing());
        assertShown(false, d.mShimmerViewContainer);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCommentIsRefusedAndReportIsSent() throws Exception {
        download d = detail("1", "Vettai Raja", "HD");
        // Whitespace alone counts as empty: the field gets an error and the button stays enabled.
        d.commentEditText.setText("   ");
        d.commentButton.performClick();
        assertEquals("Please enter comment", d.commentEditText.getError().toString());
        assertTrue(d.commentButton.isEnabled());

        d.reportImg.performClick();
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Report for: Vettai Raja", text(dialogView(R.id.movie_title)));
        RadioGroup video = (RadioGroup) dialogView(R.id.radio_group_video);
        // Checking a radio button stores that button's text as reportVideo at once.
        video.check(video.getChildAt(0).getId());
        assertEquals(text(video.getChildAt(0)), d.reportVideo);
        ((android.widget.EditText) dialogView(R.id.report_message_et)).setText("Stops at 10 minutes");
        dialogView(R.id.submit_button).performClick();
        settle();
        assertTrue(!report.isShowing());
        assertEquals("Stops at 10 minutes", d.reportMessage);
        // Any non-empty toast is accepted once the report has been sent.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void historyTurnsWatchIntoContinueAtTheSavedPosition() throws Exception {
        ContinueWatchingRepository repository = new ContinueWatchingViewModel(app).repository;
        // The marker followed by binary() is the same form that decodeBinaryUrl skips past and
        // reads.
        String stored = "11111111" + binary(server.baseUrl() + "media/1.mp4");
        // get() waits for the insert before the screen opens; progress 42.6 and position 90000 ms
        // are the values checked below.
        new ContinueWatchingRepository.InsertTask(repository.dao).execute(new ContinueWatchingItem("1", "Vettai Raja", "", 42.6f, 90000, stored, "", "")).get();
        download d = detail("1", "Vettai Raja", "HD");
        assertEquals("Continue Watch", text(d.watchHere));
        // 42.6 shows as 43, so the progress is rounded, not truncated.
        assertEquals(43, d.continueProgressBar.getProgress());
        d.watchHere.performClick();
        Intent play = started(d);
        assertEquals(server.baseUrl() + "media/1.mp4", play.getStringExtra("url"));
        assertEquals(90000, play.getLongExtra("position", 0));
        // A resume passes the stored position and sets continue_watching_bool.
        assertTrue(play.getBooleanExtra("continue_watching_bool", false));
    }

    /** The stored form that the player writes: 7 bits a character. */
    public static String binary(String url) {
        // Each character becomes exactly 7 binary digits, zero-padded on the left: h (104) gives
        // 1101000 and / (47) gives 0101111. A character above 127 yields more than 7 digits, so
        // only ASCII keeps the fixed width.
        StringBuilder out = new StringBuilder();
        for (char c : url.toCharArray()) {
            out.append(String.format("%7s", Integer.toBinaryString(c)).replace(' ', '0'));
        }
        return out.toString();
    }
}
