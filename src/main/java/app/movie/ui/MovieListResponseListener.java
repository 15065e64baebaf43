/*
 * Fills movieList's grid from a JSON array response. Each call first clears every loading
 * indicator. An empty first page then reveals coordinatorLayout; otherwise each parsed MovieItem
 * is appended to activity.movies. The grid adapter is created on the first batch and only notified
 * afterwards. All pages share one list, so later pages extend the earlier ones instead of
 * replacing them.
 */
package app.movie.ui;

import android.view.View;

import com.android.volley.Response;
import com.cynoria.tv.movieList;

import app.tv.ui.adapters.MovieGridAdapter;
import app.movie.ui.model.MovieItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieListResponseListener implements Response.Listener<String> {

    public final movieList activity;

    public MovieListResponseListener(movieList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Indicators are reset before parsing, so they stop even when the response fails to parse.
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.loading = false;
        activity.progressBar.setVisibility(View.GONE);
        try {
            JSONArray jsonArray = new JSONArray(response);
            // An empty array on a later page (page > 1) goes to the else branch: it adds nothing
            // and only refreshes the adapter.
            if (jsonArray.length() == 0 && activity.page == 1) {
                activity.shimmerContainer.stopShimmer();
                activity.shimmerContainer.setVisibility(View.GONE);
                activity.coordinatorLayout.setVisibility(View.VISIBLE);
            } else {
                // A missing key throws out of this loop. Movies added before it stay in
                // activity.movies, but the adapter step below is skipped for them.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    MovieItem movie = new MovieItem(
                            jsonObj.getString("movie_name"),
                            jsonObj.getString("poster"),
                            jsonObj.getString("movie_id"),
                            jsonObj.getString("imdb_sts"),
                            jsonObj.getString("year"),
                            jsonObj.getString("backdrop_path"),
                            jsonObj.getString("quality")
                    );
                    activity.movies.add(movie);
                }

                ArrayList<MovieItem> movieItemList = activity.movies;
                if (activity.movieAdapter == null) {
                    activity.movieAdapter = new MovieGridAdapter(activity, movieItemList, activity, "movie_list");
                    activity.recyclerView.setAdapter(activity.movieAdapter);
                } else {
                    activity.movieAdapter.notifyDataSetChanged();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
