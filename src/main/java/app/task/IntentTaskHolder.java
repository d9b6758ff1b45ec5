/*
 * Pairs an Intent with a new TaskCompletionSource whose task finishes once a result or an
 * exception is set on it.
 */
package app.task;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTaskHolder {

	public final Intent intent;
	public final TaskCompletionSource completionSource = new TaskCompletionSource();

	public IntentTaskHolder(Intent intent) {
		this.intent = intent;
	}
}
