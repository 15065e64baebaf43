// Stand-in for the auto image slider's SliderViewAdapter: getCount(), onCreateViewHolder(), onBindViewHolder(), notifyDataSetChanged().
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    public SliderView slider; // set by SliderView.setSliderAdapter

    public abstract int getCount();
    public abstract VH onCreateViewHolder(ViewGroup parent);
    public abstract void onBindViewHolder(VH holder, int position);

    public void notifyDataSetChanged() { if (slider != null) slider.setSliderAdapter(this); }

    public static class ViewHolder {
        public final View itemView;
        public ViewHolder(View v) { itemView = v; }
    }
}
