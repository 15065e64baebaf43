package app.tv.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.movie.ui.model.CastMember;
import com.cynoria.tv.movieList;

/**
 * Opens movieList for this cast member with info "star", key set to the member's id, and the name
 * under star_name.
 */
public class CastClickListener implements View.OnClickListener {

    public final CastAdapter adapter;
    public final CastMember cast;

    public CastClickListener(CastAdapter adapter, CastMember cast) {
        this.adapter = adapter;
        this.cast = cast;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, movieList.class);
        i.putExtra("key", this.cast.castId);
        i.putExtra("info", "star");
        i.putExtra("star_name", this.cast.name);
        adapter.activity.startActivity(i);
    }
}
