/*
 * One class serves as loader callbacks for two kinds of target, chosen by kind. Kind 0 treats
 * target as a DialerSessionState and loads presence rows into its contact maps. Any other kind
 * treats it as a SignInHubActivity and finishes that activity when loading ends. As a
 * GhostViewHandle, target must be a View. A static helper looks up the android.view.GhostView
 * class by reflection once per process.
 */
package app.dialer.ui;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbc;
import com.google.android.gms.common.api.GoogleApiClient;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;

import java.lang.reflect.Method;
import java.util.Set;

import loading.DataLoader;
import loadmanager.LoadCallbacks;
import subscriber.SubscriberEntry;
import transition.GhostViewHandle;

public final class GhostViewWrapper implements LoadCallbacks, GhostViewHandle {

	/**
	 * Its runtime type must match kind, since every method casts it without a check.
	 */
	public final Object target;
	public final int kind;

	public GhostViewWrapper(Object target, int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public DataLoader onCreateLoader() {
		switch (kind) {
			case 0:
				DialerSessionState dss = (DialerSessionState) target;
				// Marks the session as loading before the loader exists; the finish and reset
				// callbacks below move it to 0 or -1.
				dss.loadState = 1;
				ITelMobileDialerGUI dialer = dss.dialer;
				// Loader id 0 makes TopUpLogLoader query presence from this target's topUpLogDb.
				return new TopUpLogLoader(this, dialer, 0);
			default:
				SignInHubActivity activity = (SignInHubActivity) target;
				Set clients = GoogleApiClient.a;
				synchronized (clients) {}
				zbc signInLoader = new zbc(activity, clients);
				return signInLoader;
		}
	}

	@Override
	public void reserve(ViewGroup viewGroup, View view) {
		// ignored
	}

	private void ignoreLoader(DataLoader loader) {
		// ignored
	}

	@Override
	public void onLoaderReset(DataLoader loader) {
		switch (kind) {
			case 0:
				DialerSessionState dss = (DialerSessionState) target;
				DataLoader topUpLogHead = loader;
				// Other loader ids leave the maps and load state untouched.
				if( 6276 == topUpLogHead.id ) {
					dss.loadState = -1;
					dss.contactsById.clear();
					dss.contactsByKey.clear();
				}
				break;
			default:
		}
	}

	@Override
	public void onLoadFinished(DataLoader loader, Object object) {
		switch (kind) {
			case 0:
				Cursor cursor = (Cursor) object;
				DataLoader topUpLogHead = loader;
				// Only the loader with id 6276 fills the contact maps.
				if (6276 == topUpLogHead.id) {
					// A null or empty cursor adds no entries, but the load state is still set to 0
					// below.
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							SubscriberEntry entry;
							do {
								entry = new SubscriberEntry();
								entry.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
								entry.number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
								// Both presence lookups still throw IllegalArgumentException if
								// the column is missing, even though their values are not kept.
								cursor.getInt(
										cursor.getColumnIndexOrThrow("presencestate"));
								cursor.getString(
										cursor.getColumnIndexOrThrow("presencenote"));
								DialerSessionState dss = (DialerSessionState) target;
								// Each map is locked on its own, so a reader holding one lock may
								// see an entry that is not yet in the other map.
								synchronized (dss.contactsById) {
									// The id is boxed as a Long key, and a repeated id replaces
									// the earlier entry; a repeated number does the same in the
									// other map.
									dss.contactsById.put((long) entry.id, entry);
								}
								synchronized (dss.contactsByKey) {
									dss.contactsByKey.put(entry.number, entry);
								}
							} while (cursor.moveToNext());
						}
					}
					DialerSessionState dss = (DialerSessionState) target;
					dss.loadState = 0;
				}
				break;
			default:
				SignInHubActivity activity = (SignInHubActivity) target;
				// Passes the activity's f and g fields to setResult and then closes it.
				activity.setResult( activity.f, activity.g );
				activity.finish();
		}
	}

	@Override
	public void setVisibility(int visibility) {
		((View) target).setVisibility(visibility);
	}

	public static Method addMethod;
	public static boolean addChecked;
	public static Method removeMethod;
	public static boolean removeChecked;
	public static Class ghostViewClass;
	public static boolean ghostViewLoaded;

	public static void loadGhostViewClass() {
		// The flag is set even when the lookup fails, so a missing class is logged once and
		// ghostViewClass stays null with no retry.
		if (!ghostViewLoaded) {
			try {
				ghostViewClass = Class.forName("android.view.GhostView");
			} catch (ClassNotFoundException e) {
				Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
			}
			ghostViewLoaded = true;
		}
	}

}
