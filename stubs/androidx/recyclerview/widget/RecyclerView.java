// Stand-in for androidx.recyclerview (RecyclerView): binds every adapter item into a vertical scrolling list.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout list;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private int pendingPosition = -1;
    private int pendingOffset;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        super.addView(list, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public void scrollToPosition(int position) {
        scrollLater(position, Integer.MIN_VALUE);
    }

    void scrollLater(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        list.removeAllViews();
        if (adapter == null) return;
        int n = adapter.getItemCount();
        for (int i = 0; i < n; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            list.addView(holder.itemView);
        }
        if (layoutManager != null && layoutManager.stackFromEnd && n > 0) scrollToPosition(n - 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int p = pendingPosition;
        if (p < 0 || p >= list.getChildCount()) return;
        pendingPosition = -1;
        View child = list.getChildAt(p);
        int y = getScrollY();
        if (pendingOffset != Integer.MIN_VALUE) y = child.getTop() - pendingOffset;
        else if (child.getTop() < y) y = child.getTop();
        else if (child.getBottom() > y + getHeight()) y = child.getBottom() - getHeight();
        scrollTo(0, y);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
