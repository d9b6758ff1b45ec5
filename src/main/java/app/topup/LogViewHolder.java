package app.topup;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view-holder used by {@link TransferLogAdapter}.
 *
 * <p>Used for both header and body rows; {@link #viewType} tracks which
 * form this instance is currently bound to. Header rows only use
 * {@link #time}.</p>
 */
public final class LogViewHolder {
    /**
     * Cached row type: {@code 0} = body row, {@code 1} = section
     * header. See {@link TransferLogAdapter#getItemViewType(int)}.
     */
    public int viewType;
    /** Body-row contact name, or the number when no name is known. */
    public TextView name;
    /** Body-row status text (success, failed or pending). */
    public TextView type;
    /** Body-row phone number. */
    public TextView number;
    /** Body-row contact image. */
    public ImageView contactImage;
    /** Body-row time, or the day label in header rows. */
    public TextView time;
    /** Body-row amount text. */
    public TextView duration;
}
