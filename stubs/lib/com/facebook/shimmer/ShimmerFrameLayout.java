// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout that only records whether it shimmers.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean shimmering;

    public ShimmerFrameLayout(Context context) { super(context); }
    public ShimmerFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Only sets a flag; nothing is drawn or animated.
     */
    public void startShimmer() { shimmering = true; }
    public void stopShimmer() { shimmering = false; }
}
