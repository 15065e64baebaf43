/*
 * Checks the search screen. The year and genre pickers start with an "All" entry, and a filter
 * picks one value into its field. The search button either refuses short text or starts the list
 * screen with the chosen filters as extras.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {
    /**
     * Opens the picker by clicking its field, types the filter into the picker dialog and selects
     * the first row. The filter must narrow the list to exactly one entry, or the assertion fails.
     * Returns the text the field shows afterwards.
     */
    public String pick(searchActivity search, EditText field, String filter) {
        field.performClick();
        ListView items = search.spinnerDialog.findViewById(R.id.list_view);
        ((EditText) search.spinnerDialog.findViewById(R.id.edit_text)).setText(filter);
        settle();
        assertEquals(1, items.getAdapter().getCount());
        items.performItemClick(null, 0, 0);
        return field.getText().toString();
    }

    @Test
    public void pickersFilledFromTheServerFilterAndSearchOpensTheList() {
        configured();
        searchActivity search = open(searchActivity.class);
        assertEquals("All Year", search.yearList.get(0));
        assertEquals("All Genres", search.genreList.get(0));
        assertEquals("2023", pick(search, search.yearText, "2023"));
        // A partial filter such as "Com" is enough when it matches only one genre.
        assertEquals("Comedy", pick(search, search.genreText, "Com"));

        search.searchText.setText("Kaadhal");
        search.searchButton.performClick();
        Intent list = started(search);
        assertEquals("filter_page", list.getStringExtra("info"));
        assertEquals("Kaadhal", list.getStringExtra("key"));
        assertEquals("2023", list.getStringExtra("year"));
        assertEquals("Comedy", list.getStringExtra("genre"));
    }

    @Test
    public void oneOrTwoCharactersAreRefusedAndClearGoesHome() {
        configured();
        searchActivity search = open(searchActivity.class);
        search.searchText.setText("ab");
        search.searchButton.performClick();
        assertEquals("Enter minimum 3 charcter", ShadowToast.getTextOfLatestToast());
        assertNull(started(search));

        // Empty text is not held to the three-character rule; it opens the list screen.
        search.searchText.setText("");
        search.searchButton.performClick();
        assertEquals(movieList.class.getName(), started(search).getComponent().getClassName());

        search.clearButton.performClick();
        assertEquals(home.class.getName(), started(search).getComponent().getClassName());
    }
}
