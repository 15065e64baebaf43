// Stand-in for AndroidX RecyclerView: no recycling, one view per item, laid out by its manager, decorations applied.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;
    LayoutManager lm = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
    Adapter adapter;
    final List<ItemDecoration> decorations = new ArrayList<>();
    final List<OnScrollListener> listeners = new ArrayList<>();
    final State state = new State();
    Rect[] offsets = {};
    int cell, extent; // grid cell size across, content size along the scroll axis

    public RecyclerView(Context context) { super(context); }
    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setLayoutManager(LayoutManager layout) { lm = layout; requestLayout(); }
    /**
     * Ignored here; AndroidX uses it to skip a full relayout when only the adapter's contents
     * change.
     */
    public void setHasFixedSize(boolean fixed) {}
    public void addItemDecoration(ItemDecoration d) { decorations.add(d); requestLayout(); }
    public void addOnScrollListener(OnScrollListener l) { listeners.add(l); }
    public int getChildAdapterPosition(View child) { return indexOfChild(child); }
    public String exceptionLabel() { return " " + super.toString(); }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.rv = null;
        adapter = a;
        // A null adapter throws here, whereas AndroidX accepts null to clear the list.
        a.rv = this;
        a.onAttachedToRecyclerView(this);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is always 0 here. AndroidX passes getItemViewType(position), so
            // adapters with several types only ever get type 0.
            ViewHolder h = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(h, i);
            addView(h.itemView);
        }
    }

    boolean horizontal() { return lm.orientation == LinearLayoutManager.HORIZONTAL; }

    @Override
    protected void onMeasure(int ws, int hs) {
        boolean hor = horizontal();
        int span = lm.span, crossSpec = hor ? hs : ws, mode = MeasureSpec.getMode(crossSpec);
        int pad = hor ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        cell = mode == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, MeasureSpec.getSize(crossSpec) - pad) / span;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, mode), free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int n = getChildCount(), main = 0, cross = 0, line = 0;
        offsets = new Rect[n];
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            Rect r = offsets[i] = new Rect(), t = new Rect();
            for (ItemDecoration d : decorations) {
                t.setEmpty();
                d.getItemOffsets(t, c, this, state);
                r.left += t.left; r.top += t.top; r.right += t.right; r.bottom += t.bottom;
            }
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int ox = r.left + r.right + lp.leftMargin + lp.rightMargin, oy = r.top + r.bottom + lp.topMargin + lp.bottomMargin;
            c.measure(getChildMeasureSpec(hor ? free : cellSpec, ox, lp.width), getChildMeasureSpec(hor ? cellSpec : free, oy, lp.height));
            int w = c.getMeasuredWidth() + ox, h = c.getMeasuredHeight() + oy;
            line = Math.max(line, hor ? w : h);
            cross = Math.max(cross, (hor ? h : w) * span);
            if (i % span == span - 1 || i == n - 1) { main += line; line = 0; }
        }
        extent = main;
        setMeasuredDimension(resolveSize((hor ? main : cross) + getPaddingLeft() + getPaddingRight(), ws),
                resolveSize((hor ? cross : main) + getPaddingTop() + getPaddingBottom(), hs));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean hor = horizontal();
        int span = lm.span, pos = 0, line = 0;
        for (int i = 0; i < getChildCount() && i < offsets.length; i++) {
            View c = getChildAt(i);
            Rect o = offsets[i];
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int across = (i % span) * cell;
            int x = getPaddingLeft() + (hor ? pos : across) + o.left + lp.leftMargin;
            int y = getPaddingTop() + (hor ? across : pos) + o.top + lp.topMargin;
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            line = Math.max(line, hor ? c.getMeasuredWidth() + o.left + o.right + lp.leftMargin + lp.rightMargin
                    : c.getMeasuredHeight() + o.top + o.bottom + lp.topMargin + lp.bottomMargin);
            if (i % span == span - 1 || i == offsets.length - 1) { pos += line; line = 0; }
        }
        int m = maxScroll();
        if (getScrollX() > m || getScrollY() > m) super.scrollTo(Math.min(getScrollX(), m), Math.min(getScrollY(), m));
    }

    int maxScroll() {
        int view = horizontal() ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, extent - view);
    }

    boolean move(int x, int y) {
        boolean hor = horizontal();
        int max = maxScroll();
        x = hor ? Math.min(Math.max(x, 0), max) : 0;
        y = hor ? 0 : Math.min(Math.max(y, 0), max);
        int dx = x - getScrollX(), dy = y - getScrollY();
        if (dx == 0 && dy == 0) return false;
        super.scrollTo(x, y);
        for (OnScrollListener l : new ArrayList<>(listeners)) l.onScrolled(this, dx, dy);
        return true;
    }

    void tellState(int s) { for (OnScrollListener l : new ArrayList<>(listeners)) l.onScrollStateChanged(this, s); }

    @Override
    public void scrollTo(int x, int y) { if (move(x, y)) tellState(SCROLL_STATE_IDLE); }

    /** Drags the list to its end: DRAGGING, scroll (onScrolled if it moved), then IDLE. */
    public void scrollToEnd() {
        tellState(SCROLL_STATE_DRAGGING);
        move(Integer.MAX_VALUE, Integer.MAX_VALUE);
        tellState(SCROLL_STATE_IDLE);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return !horizontal() && (direction > 0 ? getScrollY() < maxScroll() : getScrollY() > 0);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() { return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); }
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) { return new MarginLayoutParams(p); }
    @Override
    protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView rv;
        public abstract int getItemCount();
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {}
        public final void notifyDataSetChanged() { if (rv != null) rv.rebuild(); }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
    }

    public static class State {}

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    public abstract static class LayoutManager {
        int orientation = LinearLayoutManager.VERTICAL, span = 1;
    }
}
