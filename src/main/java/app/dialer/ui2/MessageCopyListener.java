/*
 * Copies one notification message to the system clipboard when its view is long-pressed, using the
 * adapter's activity as the context for the clipboard service.
 */
package app.dialer.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

public final class MessageCopyListener implements View.OnLongClickListener
{
	public final NotificationCursorAdapter adapter;
	public final String message;
	
	public MessageCopyListener(NotificationCursorAdapter adapter, String message)
	{
		this.adapter = adapter;
		this.message = message;		
	}
	
	@Override
	public final boolean onLongClick(View view)
	{
		Context context = adapter.activity;
		String message = this.message;
		try 
		{
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("message", message);
			clipboard.setPrimaryClip(clip);
		} 
		catch(Exception e)
		{
			// Copying is best effort; failures are ignored.
		}
		// Returning false leaves the long click unconsumed, so other long-press handling on the
		// view still runs.
		return false;
	}
}
