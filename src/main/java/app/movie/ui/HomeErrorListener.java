/*
 * Error listener for home-screen Volley requests. The activity argument is not stored, and the
 * error is not acted on.
 */
package app.movie.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynoria.tv.home;

public class HomeErrorListener implements Response.ErrorListener {
    public HomeErrorListener(home activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
