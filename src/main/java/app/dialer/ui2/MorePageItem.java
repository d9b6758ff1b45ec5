/*
 * Immutable menu entry holding a label resolved once from a string resource, an icon drawable
 * resource id, and the action code passed to MorePageActivity.handleMenuAction on click.
 */
package app.dialer.ui2;

import com.elvalio.itelmobiledialer.dialer.MorePageActivity;

public final class MorePageItem {
    public final String label;
    public final int iconRes;
    public final int action;

    public MorePageItem(MorePageActivity morePageActivity, int labelresID, int iconRes, int action) {
        this.label = morePageActivity.getString(labelresID);
        this.iconRes = iconRes;
        this.action = action;
    }
}
