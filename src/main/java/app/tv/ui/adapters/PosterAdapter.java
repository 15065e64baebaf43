package app.tv.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynoria.tv.R;

import app.movie.ui.model.SliderItem;

import java.util.ArrayList;
import java.util.List;

public class PosterAdapter extends d.k.a.g_2<PosterAdapter.PosterViewHolder> {
    public final List<SliderItem> items;
    
    /**
     * The raw list is stored unchecked. Every element must be a SliderItem, or reads through items
     * fail with ClassCastException.
     */
    public PosterAdapter(ArrayList sliderItems) {
        this.items = sliderItems;
    }
    
    @Override
    public int c() {
        return items.size();
    }

    @Override
    public PosterViewHolder d(ViewGroup parent) {
        return new PosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public void e(PosterViewHolder holder, int position) {
        SliderItem item = items.get(position);
        holder.title.setText(item.name);
        Glide.with(holder.itemView.getContext()).load(item.url).into(holder.image);
    }
    
    public static class PosterViewHolder extends d.k.a.g_2.b_2 {
        public TextView title;
        public ImageView image;
        public View itemView;
        
        public PosterViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imageview);
            this.title = (TextView) view.findViewById(R.id.textView);
            this.itemView = view;
        }
    }
}
