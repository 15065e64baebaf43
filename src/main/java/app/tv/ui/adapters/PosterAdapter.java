package app.tv.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynoria.tv.R;

import app.models.SliderItem;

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
