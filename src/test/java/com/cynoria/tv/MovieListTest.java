/*
 * Tests of the paged movie grid. They cover the title chosen by the info extra, three-column
 * spacing, pages of 12 loaded on scrolling to the end up to 28 items, refresh back to page 1, keys
 * that contain a space, and the empty layout for a search with no hits.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;

public class MovieListTest extends AppTest {
    public movieList list(String info, String key, String extra, String value) {
        configured();
        Intent intent = new Intent(app, movieList.class).putExtra("info", info).putExtra("key", key).putExtra(extra, value);
        // filter_page also needs year and genre; with an empty key the title joins them with an
        // ampersand, otherwise the key itself is the title.
        if (info.equals("filter_page")) {
            intent.putExtra("year", "2024").putExtra("genre", "Drama");
        }
        return open(movieList.class, intent);
    }

    @Test
    public void gridShowsPagesInThreeSpacedColumnsAndOpensAMovie() throws Exception {
        movieList list = list("movie", "Tamil", "label", "Tamil Movies");
        assertEquals("Tamil Movies", list.getActionBar().getTitle());
        RecyclerView grid = list.recyclerView;
        assertEquals(12, grid.getChildCount());
        // Items 0 and 2 share a row and item 3 starts below it, so there are three columns; item 0
        // sitting right of 0 and the gap between items 0 and 1 come from the grid spacing.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(0).getBottom());
        assertTrue(grid.getChildAt(0).getLeft() > 0 && grid.getChildAt(1).getLeft() > grid.getChildAt(0).getRight());

        grid.scrollToEnd();
        settle();
        // Scrolling to the end brings a second page of 12; the next scrolls bring the total to 28,
        // so the last page holds 4.
        assertEquals(24, grid.getChildCount());
        grid.scrollToEnd();
        settle();
        grid.scrollToEnd();
        settle();
        assertEquals(28, list.movies.size());

        grid.scrollTo(0, 0);
        pullDown(list.swipeRefreshLayout);
        // Refresh resets page to 1 and brings the grid back to the first 12.
        assertEquals(1, list.page);
        assertEquals(12, grid.getChildCount());

        grid.getChildAt(0).performClick();
        Intent detail = started(list);
        assertEquals(list.movies.get(0).movieId, new JSONObject(detail.getStringExtra("movie_details")).getString("movie_id"));
    }

    @Test
    public void titleFollowsHowTheListWasOpened() {
        assertEquals("Drama", list("genre", "Drama", "x", "").getActionBar().getTitle());
        assertEquals("Arun Vel", list("star", "101", "star_name", "Arun Vel").getActionBar().getTitle());
        assertEquals("2024 & Drama", list("filter_page", "", "x", "").getActionBar().getTitle());
        assertEquals("Kaadhal", list("filter_page", "Kaadhal", "x", "").getActionBar().getTitle());
    }

    @Test
    public void keyWithASpaceIsSentWhole() {
        configured();
        // A key containing a space must reach the server whole and match exactly one movie.
        movieList list = open(movieList.class, new Intent(app, movieList.class).putExtra("info", "filter_page")
                .putExtra("key", "Nila Payanam").putExtra("year", "2024").putExtra("genre", "Romance"));
        assertEquals(1, list.movies.size());
        assertEquals("Nila Payanam", list.movies.get(0).movieName);
    }

    @Test
    public void emptyFirstPageShowsTheEmptyLayout() {
        movieList list = list("filter_page", "zzzz", "x", "");
        // No hits on page 1 shows coordinatorLayout and leaves the grid empty.
        assertShown(true, list.coordinatorLayout);
        assertEquals(0, list.recyclerView.getChildCount());
    }
}
