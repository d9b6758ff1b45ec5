/*
 * Binds a list of MorePageItem entries to the rows of a RecyclerView menu, showing each item's
 * label and icon. Every row wires its title, its icon and the whole row to MorePageClickListener,
 * which passes the item's action code to MorePageActivity.handleMenuAction.
 */
package app.dialer.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.dialer.MorePageActivity;
import com.elvalio.itelmobiledialer.dialer.R;

import java.util.ArrayList;

public final class MorePageAdapter extends RecyclerView.Adapter {

    public final MorePageActivity activity;
    /**
     * Row data, indexed directly by adapter position. The list is held by reference, not copied,
     * so any change must be followed by a notify call to keep the rows in step.
     */
    public final ArrayList items;

    public MorePageAdapter(MorePageActivity morePageActivity, MorePageActivity morePageActivity2, ArrayList arrayList) {
        this.activity = morePageActivity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MorePageViewHolder morePageViewHolder = (MorePageViewHolder) holder;
        morePageViewHolder.titleView.setText(((MorePageItem) this.items.get(i)).label);
        ImageView imageView = morePageViewHolder.iconView;
        // The icon is resolved from the item's drawable resource id through the activity's
        // resources every time the row is bound.
        imageView.setImageDrawable(this.activity.getResources().getDrawable(((MorePageItem) this.items.get(i)).iconRes));
        // Each bind creates three listeners with kinds 0, 1 and 2. They behave the same; each
        // keeps the bound position and reads the item when clicked.
        morePageViewHolder.titleView.setOnClickListener(new MorePageClickListener(this, i, 0));
        imageView.setOnClickListener(new MorePageClickListener(this, i, 1));
        morePageViewHolder.itemView.setOnClickListener(new MorePageClickListener(this, i, 2));
    }

    @Override    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The view type is
        // ignored, so every row uses the same layout.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.morepage_item_layout, viewGroup, false);
        MorePageViewHolder morePageViewHolder = new MorePageViewHolder(inflate);
        morePageViewHolder.titleView = (TextView) inflate.findViewById(R.id.menu_icon_text);
        morePageViewHolder.iconView = (ImageView) inflate.findViewById(R.id.menu_icon);
        return morePageViewHolder;
    }
}
