/*
 * Holds the three text views of one notification row so bindView can fill them without finding
 * them again.
 */
package app.dialer.ui2;

import android.widget.TextView;

public final class NotificationViewHolder
{
	public TextView messageBody;
	public TextView sender;
	public TextView messageTime;
}
