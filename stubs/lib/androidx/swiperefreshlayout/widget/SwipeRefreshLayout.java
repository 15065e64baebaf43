// Stand-in for AndroidX SwipeRefreshLayout: a FrameLayout where a pull down of 100px or more, with the child at its top, refreshes.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context) { super(context); }
    public SwipeRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnRefreshListener(OnRefreshListener l) { listener = l; }
    public void setRefreshing(boolean r) { refreshing = r; }
    public boolean isRefreshing() { return refreshing; }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && e.getY() - downY >= 100) {
            View child = getChildAt(0);
            if (child == null || !child.canScrollVertically(-1)) {
                // Fires even mid-refresh; AndroidX ignores new pulls then.
                refreshing = true;
                if (listener != null) listener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
