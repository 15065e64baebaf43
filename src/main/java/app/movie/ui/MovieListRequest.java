/*
 * Volley string request for one page of the movie list. info and key are fixed at construction.
 * Page, year and genre come from the movieList activity each time Volley asks for the form
 * parameters.
 */
package app.movie.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cynoria.tv.movieList;

import java.util.HashMap;
import java.util.Map;

public class MovieListRequest extends StringRequest {

    public final movieList list;
    public final String info;
    public final String key;

    public MovieListRequest(movieList movieList, int method, String url, Response.Listener listener,
                            Response.ErrorListener errorListener, String info, String key) {
        super(method, url, listener, errorListener);
        this.list = movieList;
        this.info = info;
        this.key = key;
    }

    @Override
    public Map<String, String> getParams() {
        // Reading list.page, year and genre here, rather than copying them in the constructor,
        // means the body carries their values when it is built, for example page 3 after two
        // scroll loads.
        Map<String, String> map = new HashMap<>();
        map.put("info", info);
        map.put("key", key);
        map.put("page", String.valueOf(list.page));
        map.put("year", list.year);
        map.put("genre", list.genre);
        return map;
    }
}
