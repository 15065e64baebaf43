/*
 * Swallows the error of a search screen request; nothing is shown or changed on failure.
 */
package app.movie.ui;

import com.cynoria.tv.searchActivity;

public class SearchSilentErrorListener implements com.android.volley.Response.ErrorListener {
    public SearchSilentErrorListener(searchActivity activity) { }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) { }
}
