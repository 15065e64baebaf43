/*
 * Error listener for movieList Volley requests. The activity argument is not stored, and errors
 * are dropped without action.
 */
package app.movie.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynoria.tv.movieList;

public class MovieListErrorListener implements Response.ErrorListener {
    public MovieListErrorListener(movieList activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
