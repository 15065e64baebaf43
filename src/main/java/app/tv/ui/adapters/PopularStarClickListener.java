/*
 * Opens movieList for a popular star. It sends the star's id as "key", "star" as "info" and the
 * name as "star_name", the same extras CastClickListener sends.
 */
package app.tv.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.movie.ui.model.ActorItem;
import com.cynoria.tv.movieList;

public class PopularStarClickListener implements View.OnClickListener {

    public final PopularStarsAdapter adapter;
    public final ActorItem star;

    public PopularStarClickListener(PopularStarsAdapter adapter, ActorItem star) {
        this.adapter = adapter;
        this.star = star;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, movieList.class);
        i.putExtra("key", this.star.id);
        i.putExtra("info", "star");
        i.putExtra("star_name", this.star.name);
        adapter.activity.startActivity(i);
    }
}
