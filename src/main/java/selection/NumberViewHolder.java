package selection;

import android.widget.CheckBox;
import android.widget.TextView;

/** A row of the multi-number pick: the number as shown, its digits and its checkbox. */
public final class NumberViewHolder {
    public TextView phoneNumberView;
    public CheckBox checkBox;
    public String digits;
}
