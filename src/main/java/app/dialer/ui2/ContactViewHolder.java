/*
 * Caches one invite row's views and contact id; ContactsAdapter stores it as the row's tag.
 */
package app.dialer.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ContactViewHolder {
    public TextView name;
    public CheckBox checkBox;
    public View rootView;
    public ImageView image;
    public long contactId;
}
