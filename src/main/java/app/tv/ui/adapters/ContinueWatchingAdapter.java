/*
 * Shows ContinueWatchingItem entries as cards with a name, a poster and a progress bar. A tap
 * opens the player through ContinueWatchingClickListener. The items field starts as an empty list,
 * but the constructor replaces it with the caller's list and keeps that reference. Later changes
 * to that list need a notify call to show.
 */
package app.tv.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cynoria.tv.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.history.ContinueWatchingItem;

import java.util.ArrayList;
import java.util.List;

public class ContinueWatchingAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ContinueWatchingItem> items = new ArrayList<>();

    public ContinueWatchingAdapter(Context context, List<ContinueWatchingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContinueWatchingViewHolder viewHolder = (ContinueWatchingViewHolder) holder;

        final ContinueWatchingItem item = this.items.get(position);
        // A null entry binds nothing, so its recycled holder keeps whatever the previous item left
        // in it.
        if (item != null) {
            viewHolder.name.setText(item.name);
            // The (int) cast drops any fraction, for example 42.9 becomes 42. ProgressBar then
            // clamps the value into its own range.
            viewHolder.progress.setProgress((int) item.progress);

            RequestCreator request = Picasso.get().load(item.imageUrl);
            // placeholderResId names the drawable Picasso shows in the ImageView until the poster
            // arrives.
            request.placeholderResId = R.drawable.poster_placeholder;
            request.into(viewHolder.image, null);
            viewHolder.ripple.setOnClickListener(new ContinueWatchingClickListener(this, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.card_continue_watching, parent, false);
        return new ContinueWatchingViewHolder(v);
    }

    public class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView image;
        public ProgressBar progress;
        public MaterialRippleLayout ripple;

        public ContinueWatchingViewHolder(View v) {
            super(v);
            this.name = v.findViewById(R.id.name);
            // A TextView has to be selected for marquee ellipsizing to scroll, so this keeps long
            // names moving when the layout uses marquee.
            this.name.setSelected(true);
            this.image = v.findViewById(R.id.image);
            this.progress = v.findViewById(R.id.progressBar);
            this.ripple = v.findViewById(R.id.lyt_parent);
        }
    }
}
