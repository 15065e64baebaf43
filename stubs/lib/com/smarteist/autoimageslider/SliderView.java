// Stand-in for the auto image slider's SliderView: shows the current slide and steps to the next every f ms while auto-cycling.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import d.k.a.g_2;

public class SliderView extends FrameLayout implements Runnable {
    public Handler b = new Handler(Looper.getMainLooper());
    public long f = 2000;
    g_2<?> adapter;
    int position;
    boolean autoCycle;

    public SliderView(Context context) { super(context); }
    public SliderView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAutoCycleDirection(int direction) {}
    public void setScrollTimeInSec(int seconds) { f = seconds * 1000L; }

    public void setAutoCycle(boolean on) {
        autoCycle = on;
        b.removeCallbacks(this);
        if (on) b.postDelayed(this, f);
    }

    /** Also called by the adapter's h() to rebuild the shown slide. */
    public void setSliderAdapter(g_2<?> a) {
        adapter = a;
        a.slider = this;
        removeAllViews();
        int n = a.c();
        if (n > 0) addView(slide(a, position %= n));
    }

    <VH extends g_2.b_2> View slide(g_2<VH> a, int pos) {
        VH h = a.d(this);
        a.e(h, pos);
        return h.a;
    }

    @Override
    public void run() {
        if (adapter != null && adapter.c() > 0) {
            position++;
            setSliderAdapter(adapter);
        }
        if (autoCycle) b.postDelayed(this, f);
    }
}
