// Stand-in for the auto image slider's SliderView: shows the current slide and steps to the next every mScrollTimeInMillis ms while auto-cycling.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout implements Runnable {
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public long mScrollTimeInMillis = 2000;
    SliderViewAdapter<?> adapter;
    int position;
    boolean autoCycle;

    public SliderView(Context context) { super(context); }
    public SliderView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * The direction is ignored and slides always step forward; the library's slider uses it to
     * choose the cycling direction.
     */
    public void setAutoCycleDirection(int direction) {}
    public void setScrollTimeInSec(int seconds) { mScrollTimeInMillis = seconds * 1000L; }

    public void setAutoCycle(boolean on) {
        autoCycle = on;
        mHandler.removeCallbacks(this);
        if (on) mHandler.postDelayed(this, mScrollTimeInMillis);
    }

    /** Also called by the adapter's notifyDataSetChanged() to rebuild the shown slide. */
    public void setSliderAdapter(SliderViewAdapter<?> a) {
        adapter = a;
        a.slider = this;
        removeAllViews();
        int n = a.getCount();
        if (n > 0) addView(slide(a, position %= n));
    }

    <VH extends SliderViewAdapter.ViewHolder> View slide(SliderViewAdapter<VH> a, int pos) {
        VH h = a.onCreateViewHolder(this);
        a.onBindViewHolder(h, pos);
        return h.itemView;
    }

    @Override
    public void run() {
        if (adapter != null && adapter.getCount() > 0) {
            position++;
            setSliderAdapter(adapter);
        }
        if (autoCycle) mHandler.postDelayed(this, mScrollTimeInMillis);
    }
}
