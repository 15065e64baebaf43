/*
 * Opens movieList for one genre. It sends the genre's name as "key" and "genre" as "info", the
 * same names MovieListRequest posts.
 */
package app.tv.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.movie.ui.model.GenreItem;
import com.cynoria.tv.movieList;

public class GenreClickListener implements View.OnClickListener {

    public final GenreAdapter adapter;
    public final GenreItem genre;

    public GenreClickListener(GenreAdapter adapter, GenreItem genre) {
        this.adapter = adapter;
        this.genre = genre;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, movieList.class);
        i.putExtra("key", this.genre.name);
        i.putExtra("info", "genre");
        adapter.context.startActivity(i);
    }
}
