// Stand-in for AndroidX Core's NestedScrollView: a ScrollView that reports scrolls to its own listener type.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * This extends ScrollView here; AndroidX's NestedScrollView is a FrameLayout that does its own
 * scrolling.
 */
public class NestedScrollView extends ScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener listener;

    public NestedScrollView(Context context) { super(context); }
    public NestedScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnScrollChangeListener(OnScrollChangeListener l) { listener = l; }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) listener.onScrollChange(this, x, y, oldX, oldY);
    }
}
