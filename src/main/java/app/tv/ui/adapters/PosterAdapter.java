/*
 * Feeds a poster slider from a list of SliderItem, inflating slider_item for each page and showing
 * each item's name with its image loaded by Glide.
 */
package app.tv.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynoria.tv.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import app.movie.ui.model.SliderItem;

import java.util.ArrayList;
import java.util.List;

public class PosterAdapter extends SliderViewAdapter<PosterAdapter.PosterViewHolder> {
    public final List<SliderItem> items;
    
    /**
     * The raw ArrayList is stored as List<SliderItem> without a copy, so later changes to the
     * caller's list appear once the slider refreshes. Its elements must be SliderItem, or the read
     * in onBindViewHolder fails on the cast.
     */
    public PosterAdapter(ArrayList sliderItems) {
        this.items = sliderItems;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {
        SliderItem item = items.get(position);
        holder.title.setText(item.name);
        Glide.with(holder.itemView.getContext()).load(item.url).into(holder.image);
    }
    
    public static class PosterViewHolder extends SliderViewAdapter.ViewHolder {
        public TextView title;
        public ImageView image;
        
        public PosterViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.imageview);
            this.title = view.findViewById(R.id.textView);
        }
    }
}
