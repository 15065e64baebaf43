/*
 * Binds ActorItem entries to circular-photo cards showing the star's name, with Picasso loading
 * each photo. Each card gets a PopularStarClickListener that opens the star's movie list. The list
 * is kept by reference, so changes to it need a notify call before they appear.
 */
package app.tv.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.tv.R;

import app.movie.ui.model.ActorItem;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

/**
 * Raw Adapter type, so onBindViewHolder casts its holder. It only works with the
 * PopularStarViewHolder instances created by onCreateViewHolder below.
 */
public class PopularStarsAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<ActorItem> stars;

    public PopularStarsAdapter(Activity activity, List<ActorItem> stars) {
        this.activity = activity;
        this.stars = stars;
    }

    @Override
    public int getItemCount() {
        return this.stars.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                Objects.requireNonNull(PopularStarsAdapter.this);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PopularStarViewHolder starViewHolder = (PopularStarViewHolder) holder;
        if (this.stars != null) {
            ActorItem star = this.stars.get(position);
            starViewHolder.name.setText(star.name);
            // Picasso cancels any pending load into this ImageView, so a recycled card does not
            // later show the previous star's photo.
            Picasso.get().load(star.imageUrl).into(starViewHolder.image, null);
            // A new listener on every bind ties the tap to the star now shown, since holders are
            // reused across positions.
            starViewHolder.layout.setOnClickListener(new PopularStarClickListener(this, star));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.popular_stars_item, parent, false);
        return new PopularStarViewHolder(v);
    }

    public class PopularStarViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView image;
        public TextView name;
        public LinearLayout layout;

        public PopularStarViewHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.star_image);
            this.name = v.findViewById(R.id.star_name_tv);
            this.layout = v.findViewById(R.id.star_card_view);
        }
    }
}
