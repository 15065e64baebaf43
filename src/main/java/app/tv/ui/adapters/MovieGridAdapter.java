/*
 * Binds MovieItem entries to grid cells showing a poster loaded with Glide, a one-line name, the
 * year and an optional quality badge. Taps go to an OnMovieClickListener. Each holder stores the
 * item it was last bound to, so a click reports the movie currently displayed. The title
 * constructor argument is not kept.
 */
package app.tv.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynoria.tv.R;

import app.movie.ui.model.MovieItem;

import java.util.ArrayList;

public class MovieGridAdapter extends RecyclerView.Adapter {

    public ArrayList<MovieItem> movies;
    public OnMovieClickListener listener;
    public Context context;

    /**
     * Callback for a tapped cell; MovieListResponseListener passes the movieList activity as this
     * listener.
     */
    public interface OnMovieClickListener {
        void onMovieClick(MovieItem item);
    }

    public MovieGridAdapter(Context context, ArrayList<MovieItem> movies, OnMovieClickListener listener, String title) {
        this.movies = movies;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.movies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        MovieItem movie = this.movies.get(position);
        movieViewHolder.movie = movie;
        // The badge is hidden on every bind so a recycled holder does not keep an earlier movie's
        // badge. It is shown again only when the check below passes.
        movieViewHolder.format.setVisibility(View.GONE);
        movieViewHolder.name.setText(movie.movieName);
        movieViewHolder.name.setEllipsize(TextUtils.TruncateAt.END);
        movieViewHolder.name.setMaxLines(1);
        movieViewHolder.year.setText(movie.year);
        // Only the text "null" hides the badge. A Java null quality passes this check and shows
        // the badge with empty text.
        if (!"null".equals(movie.quality)) {
            movieViewHolder.format.setText(movie.quality);
            movieViewHolder.format.setVisibility(View.VISIBLE);
        }
        Glide.with(this.context).load(movie.posterUrl).into(movieViewHolder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_grid_view_item, parent, false);
        return new MovieViewHolder(view);
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name;
        public TextView year;
        public TextView format;
        public ImageView image;
        public MovieItem movie;

        public MovieViewHolder(View v) {
            super(v);
            // The click listener is set once per holder in its constructor, and movie is read when
            // the click happens.
            v.setOnClickListener(this);
            this.name = v.findViewById(R.id.movie_name);
            this.year = v.findViewById(R.id.movie_year);
            this.format = v.findViewById(R.id.file_format);
            this.image = v.findViewById(R.id.imageView);
        }

        @Override
        public void onClick(View v) {
            if (MovieGridAdapter.this.listener != null) {
                listener.onMovieClick(this.movie);
            }
        }
    }
}
