/*
 * Row holder for the more-page menu. Its title and icon views start null and are filled in by
 * MorePageAdapter right after construction.
 */
package app.dialer.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MorePageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;

    public MorePageViewHolder(View view) {
        super(view);
    }
}
