// Stand-in for androidx.recyclerview (LinearLayoutManager): the vertical layout of RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    RecyclerView recyclerView;
    boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) recyclerView.scrollLater(position, offset);
    }
}
