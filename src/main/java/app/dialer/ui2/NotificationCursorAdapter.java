/*
 * Shows stored notification messages in a list, one row per cursor row. newView inflates a row and
 * stores its three text views in a NotificationViewHolder as the view's tag. bindView reads the
 * number, message content and date columns and fills those views, so it depends on newView having
 * set the tag. Links in messages can be clicked, and a long press on the body copies the message
 * through MessageCopyListener.
 */
package app.dialer.ui2;

import android.database.Cursor;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.BaseCursorAdapter;
import com.elvalio.itelmobiledialer.dialer.NotificationActivity;
import com.elvalio.itelmobiledialer.dialer.R;

import java.text.DateFormat;
import java.util.Date;

public final class NotificationCursorAdapter extends BaseCursorAdapter
{
	public final NotificationActivity activity;

	@Override
	public final boolean areAllItemsEnabled()
	{
		// Tells the list that rows may be disabled, so it checks isEnabled for each position.
		return false;
	}

	@Override
	public final void bindView(View view, Cursor cursor)
	{
		if (cursor == null)
		{
			return;
		}

		NotificationViewHolder notifyHolder = (NotificationViewHolder) view.getTag();

		// getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks any of these
		// columns.
		String from = cursor.getString(cursor.getColumnIndexOrThrow("number"));
		String message = cursor.getString(cursor.getColumnIndexOrThrow("messagecontent"));
		long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
		long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));

		notifyHolder.sender.setText(from);
		notifyHolder.messageBody.setText(message);
		notifyHolder.messageBody.setMovementMethod(LinkMovementMethod.getInstance());

		// A new listener on each bind captures this row's message, so a reused view copies the
		// text it now shows.
		notifyHolder.messageBody.setOnLongClickListener(new MessageCopyListener(this, message));

		// The date column is taken as milliseconds since the epoch and shown in the locale's
		// medium date and time style.
		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
		notifyHolder.messageTime.setText(formatter.format(new Date(date)));
	}

	@Override
	public final View newView(Cursor cursor, ViewGroup parent)
	{
		NotificationViewHolder holder = new NotificationViewHolder();
		// Inflated with a null parent, so the layout parameters of the row's root in the XML are
		// not applied.
		View view = activity.getLayoutInflater().inflate(R.layout.ims_notifications_row, null);

		holder.messageBody = (TextView) view.findViewById(R.id.message_body);
		holder.sender = (TextView) view.findViewById(R.id.from);
		holder.messageTime = (TextView) view.findViewById(R.id.message_time);

		view.setTag(holder);
		return view;
	}

	public NotificationCursorAdapter(NotificationActivity activity)
	{
		super(activity, false);
		this.activity = activity;
	}
}
