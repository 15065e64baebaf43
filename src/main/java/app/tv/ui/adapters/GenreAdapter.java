/*
 * Binds GenreItem entries to cards with a name, a centre-cropped image and a background taken in
 * turn from six gradient drawables. A tap opens that genre's movie list via GenreClickListener.
 * gradientIndex is adapter state that advances on every bind. A card's colour therefore follows
 * the order in which cards are bound, not its position. The title and whatsappName constructor
 * arguments are not kept.
 */
package app.tv.ui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.tv.R;

import app.movie.ui.model.GenreItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Objects;

public class GenreAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GenreItem> genres;
    /**
     * Index of the next gradient to hand out; it resets to 0 once it reaches the number of
     * backgrounds.
     */
    public int gradientIndex = 0;

    public GenreAdapter(Context context, List<GenreItem> genres, String title, String whatsappName) {
        this.context = context;
        this.genres = genres;
    }

    @Override
    public int getItemCount() {
        return this.genres.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                Objects.requireNonNull(GenreAdapter.this);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) holder;
        final GenreItem genre = this.genres.get(position);
        if (genre != null) {

            // Only the first card requests focus, so binding cards while scrolling leaves focus
            // where it is.
            if (position == 0) {
                genreViewHolder.card.requestFocus();
            }
            genreViewHolder.name.setText(genre.name);
            // The RequestCreator and its Request.Builder fields are set directly: centre crop with
            // centred gravity, and deferred, as fit() sets. With deferred, Picasso waits until the
            // ImageView has a measured size before cropping.
            RequestCreator request = Picasso.get().load(genre.imageUrl);
            Request.Builder requestData = request.data;
            requestData.centerCrop = true;
            requestData.centerCropGravity = Gravity.CENTER;
            request.deferred = true;
            request.placeholderResId = R.drawable.poster_placeholder;
            request.into(genreViewHolder.image, null);

            // cycle through the gradient backgrounds
            int[] bgs = {R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6};
            // The wrap check runs before use. With six backgrounds, binds use indices 0 through 5.
            // The seventh bind sees 6, resets it to 0 and reuses gradient_1.
            if(this.gradientIndex >= bgs.length) {
                this.gradientIndex = 0;
            }
            int drawableRes = bgs[this.gradientIndex];
            this.gradientIndex++;
            genreViewHolder.card.setBackgroundResource(drawableRes);
            // The click listener goes on the item layout, while the focus request and the
            // background go on the card.
            genreViewHolder.layout.setOnClickListener(new GenreClickListener(this, genre));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.layout_genre_item, parent, false);
        return new GenreViewHolder(v);
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView image;
        public CardView card;
        public LinearLayout layout;

        public GenreViewHolder(View v) {
            super(v);
            this.name = v.findViewById(R.id.genre_name_tv);
            this.image = v.findViewById(R.id.icon);
            this.card = v.findViewById(R.id.card_view);
            this.layout = v.findViewById(R.id.item_layout);
        }
    }
}
