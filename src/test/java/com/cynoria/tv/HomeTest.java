/*
 * Home screen tests. They cover the rows and their counts after load, the first-run terms dialog
 * and the tc pref it writes, and the More button and row taps that open the list and detail
 * screens. They also cover a refresh without duplicates, the toolbar hiding on scroll, the
 * continue-watching row ordered newest first with its clear button, and the no-connection layout,
 * both offline and with a failing server.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import app.history.ContinueWatchingItem;
import app.history.ContinueWatchingRepository;
import app.history.ContinueWatchingViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTest {
    @Test
    public void homeFillsRowsAndOpensWhatIsTapped() throws Exception {
        configured();
        // Removing tc makes home show the terms dialog that configured() would otherwise keep
        // away.
        prefs().edit().remove("tc").commit();
        home h = open(home.class);
        assertEquals("Tamil Movies", text(h.findViewById(R.id.tamil_movie_label)));
        assertEquals("Tamil Dubbed Movies", text(h.findViewById(R.id.tamil_dubbed_label)));
        // The stub data gives 12 items in each movie row, 7 genres and 6 stars.
        assertEquals(12, ((ViewGroup) h.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals(12, ((ViewGroup) h.findViewById(R.id.recyclerViewtbSeries)).getChildCount());
        assertEquals(7, ((ViewGroup) h.findViewById(R.id.genre_rv)).getChildCount());
        assertEquals(6, ((ViewGroup) h.findViewById(R.id.popular_stars_rv)).getChildCount());

        // first open: the terms dialog; OK stores tc
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(terms).getMessage().toString().startsWith("We store your device id"));
        // Accepting writes tc as the string true, the same value configured() stores.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("true", prefs().getString("tc", null));

        h.findViewById(R.id.btn_more_ta_movie).performClick();
        Intent more = started(h);
        assertEquals(movieList.class.getName(), more.getComponent().getClassName());
        // More opens movieList with key Tamil and the row's label as its title.
        assertEquals("Tamil", more.getStringExtra("key"));
        assertEquals("Tamil Movies", more.getStringExtra("label"));

        ((ViewGroup) h.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent detail = started(h);
        assertEquals(download.class.getName(), detail.getComponent().getClassName());
        // The tapped item is passed as JSON in movie_details, keyed by movie_id.
        assertEquals(h.tamilMovies.get(0).movieId, new JSONObject(detail.getStringExtra("movie_details")).getString("movie_id"));
    }

    @Test
    public void refreshReloadsRowsWithoutDoublingAndScrollHidesSearchBar() {
        configured();
        home h = open(home.class);
        pullDown(h.findViewById(R.id.swipe_layout));
        // Still 12 items and 7 genres after the pull, so the refresh replaces each list instead of
        // appending.
        assertEquals(12, ((ViewGroup) h.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals(7, h.genres.size());

        // Scrolling down 300 px hides the toolbar, and going back to the top shows it again.
        h.scrollView.scrollTo(0, 300);
        assertTrue(h.toolbarHidden);
        h.scrollView.scrollTo(0, 0);
        assertTrue(!h.toolbarHidden);
    }

    @Test
    public void continueWatchingRowShowsNewestFirstAndClears() throws Exception {
        configured();
        ContinueWatchingRepository repository = new ContinueWatchingViewModel(app).repository;
        // Inserted as 1 then 2, but the row lists 2 first: newest first.
        new ContinueWatchingRepository.InsertTask(repository.dao).execute(new ContinueWatchingItem("1", "Vettai Raja", "", 10, 1000, "", "", "")).get();
        new ContinueWatchingRepository.InsertTask(repository.dao).execute(new ContinueWatchingItem("2", "Kaadhal Kanavu", "", 20, 2000, "", "", "")).get();
        home h = open(home.class);
        assertShown(true, h.continueWatchingLayout);
        assertEquals(java.util.Arrays.asList("Kaadhal Kanavu", "Vettai Raja"), texts(h.continueWatchingRecyclerView, R.id.name));

        // Clearing empties the history and hides the whole row.
        h.clearContinueWatchingButton.performClick();
        settle();
        assertShown(false, h.continueWatchingLayout);
    }

    @Test
    public void offlineStartOrFailingServerShowsNoConnectionLayout() {
        configured();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Removes the active network; the saved info is put back before the second half of the
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
        home h = open(home.class);
        assertShown(true, h.findViewById(R.id.coordinator_lyt));
        assertShown(false, h.findViewById(R.id.scrollView));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Back online but with failing calls, the shimmer must stop and the same no-connection
        // layout show.
        prefs().edit().putString("base_url", server.baseUrl() + "down/").commit();
        h = open(home.class);
        assertShown(false, h.shimmerLayout);
        assertShown(true, h.findViewById(R.id.coordinator_lyt));
        assertShown(false, h.findViewById(R.id.scrollView));
    }
}
