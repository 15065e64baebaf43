/*
 * Ignores search screen request errors, so a failure leaves the screen unchanged and shows no
 * message.
 */
package app.movie.ui;

import com.cynoria.tv.searchActivity;

public class SearchErrorListener implements com.android.volley.Response.ErrorListener {
    public SearchErrorListener(searchActivity activity) { }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) { }
}
