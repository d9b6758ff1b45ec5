/*
 * Plain holder for one transaction row's type and its date, status, title, subtitle, amount and
 * logo views.
 */
package moneytransfer;

import android.widget.ImageView;
import android.widget.TextView;

public final class TransactionRowHolder {
    public int rowType;
    public TextView dateText;
    public TextView statusText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView amountText;
    public ImageView logoImage;
}
