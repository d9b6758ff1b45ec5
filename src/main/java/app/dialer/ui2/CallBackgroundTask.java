/*
 * Runs one call-screen job chosen by the action code (0 to 9, with a fallback for any other value)
 * against a call activity: Bluetooth SCO routing and audio mode changes, pausing background music,
 * and contact name and photo lookups. Jobs 0, 2, 3 and 8 lock on the activity's AudioManager so
 * that routing changes from separate worker threads do not interleave. Those jobs and job 1 catch
 * and log their exceptions. Lookup jobs 5, 6 and 9 run off the UI thread and pass their results
 * back through runOnUiThread; jobs 5 and 9 post to CallUiUpdateTask. Code 7 and any unlisted value
 * delegate to static methods on the activity.
 */
package app.dialer.ui2;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ContactLookup;

import app.dispatch.DispatchRunnable;
import app.registry.LookupRegistry;
import intents.IntentFactory;
import logging.AppLog;

public final class CallBackgroundTask implements Runnable {
	// Selects which call-screen task this runnable performs
	public final int action;
	/**
	 * Activity whose audio manager, preferences and phone number the jobs read, and on whose UI
	 * thread results are posted.
	 */
	public final CallFrameGUIActivity activity;

	public CallBackgroundTask(CallFrameGUIActivity callFrameGUIActivity, int i) {
		this.action = i;
		this.activity = callFrameGUIActivity;
	}

	@Override
	public final void run() {

		boolean isA2dpConnected;
		switch (action) {
			case 0: {
				CallFrameGUIActivity activity = CallBackgroundTask.this.activity;
				try {
					// With no AudioManager the job ends early, so the UI-thread follow-up below is
					// never posted.
					if (activity.audioManager == null) {
						return;
					}
					BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
					// The result is true only when the permission check returns 0, an adapter
					// exists and is enabled, and profile 1 reports state 2. Any failed step yields
					// false without querying further.
					isA2dpConnected = androidx.core.content.c_2.a(activity, "android.permission.BLUETOOTH_CONNECT") != 0 || defaultAdapter == null || !defaultAdapter.isEnabled() ? false : defaultAdapter.getProfileConnectionState(1) == 2;
					synchronized (activity.audioManager) {
						// When the headset check passes, audio is routed over SCO. Otherwise the
						// mode changes only if the call is already marked connected, which
						// CallStateReceiver sets before it starts this job.
						if (isA2dpConnected) {
							activity.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
							activity.audioManager.setBluetoothScoOn(true);
							activity.audioManager.startBluetoothSco();
							Object[] args = {"MODE_IN_COMMUNICATION"};
							AppLog.logger.info("CallFrameGuiActivity Outgoing Call Starting BluetoothSCO: changing Audio Mode to  %s", args);
						} else if (activity.callConnected) {
							Object[] args2 = {"MODE_IN_COMMUNICATION"};
							AppLog.logger.debug("CallFrameGuiActivity Outgoing Call changing Audio Mode to  %s", args2);
							activity.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
						}
					}
					// The follow-up is posted even when neither branch changed the mode, and it
					// carries the connection result to DispatchRunnable code 2.
					activity.runOnUiThread(new DispatchRunnable(activity, 2, isA2dpConnected));
					return;
				} catch (Exception e) {
					Object[] args3 = new Object[0];
					AppLog.logger.error(e, "CallFrameGuiActivity: handleBluetooth: ", args3);
					return;
				}
			}
			case 1: {
				CallFrameGUIActivity activity = CallBackgroundTask.this.activity;
				try {
					// Pausing is not done here but posted as code 4 on the UI thread. A null
					// manager throws inside the try and is only logged as a warning.
					if (activity.audioManager.isMusicActive()) {
						activity.runOnUiThread(new CallBackgroundTask(activity, 4));
					}
					return;
				} catch (Exception e) {
					Object[] args4 = new Object[0];
					AppLog.logger.warn(e, "Error checking background music status", args4);
					return;
				}
			}
			case 2: {
				CallFrameGUIActivity callFrameGUIActivity = CallBackgroundTask.this.activity;
				try {
					// There is no null check here, so a missing manager throws inside the try and
					// is logged. CallStateReceiver starts this job on an ACL disconnect while SCO
					// is on.
					synchronized (callFrameGUIActivity.audioManager) {
						callFrameGUIActivity.audioManager.setBluetoothScoOn(false);
						callFrameGUIActivity.audioManager.stopBluetoothSco();
						// Unlike job 8, this job leaves the mode at MODE_IN_COMMUNICATION rather
						// than resetting it to MODE_NORMAL.
						callFrameGUIActivity.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					}
					return;
				} catch (Exception e) {
					Object[] args5 = new Object[0];
					AppLog.logger.error(e, "Error stopping bluetooth route", args5);
					return;
				}
			}
			case 3: {
				CallFrameGUIActivity callFrameGUIActivity = CallBackgroundTask.this.activity;
				try {
					synchronized (callFrameGUIActivity.audioManager) {
						// The mode is set before SCO is switched on and started, which is the same
						// order job 0 uses when its headset check passes.
						callFrameGUIActivity.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
						callFrameGUIActivity.audioManager.setBluetoothScoOn(true);
						callFrameGUIActivity.audioManager.startBluetoothSco();
					}
					return;
				} catch (Exception e) {
					Object[] args6 = new Object[0];
					AppLog.logger.error(e, "Error routing to bluetooth", args6);
					return;
				}
			}
			case 4: {
				CallFrameGUIActivity callFrameGUIActivity = CallBackgroundTask.this.activity;
				// The pause broadcast is sent so that the music player can receive it.
				Intent intent = IntentFactory.create("com.android.music.musicservicecommand", "command", "pause");
				// The broadcast is fire-and-forget; nothing checks whether any player acts on it.
				callFrameGUIActivity.sendBroadcast(intent);
				// commit writes the flag synchronously on the calling thread, which is the UI
				// thread when job 1 posts this job.
				callFrameGUIActivity.preferences.edit().putBoolean("music_pause_request_flag", true).commit();
				return;
			}
			case 5: {
				CallFrameGUIActivity activity = CallBackgroundTask.this.activity;
				// A null name falls back to the unknown label, and a support-line number then
				// overrides either result.
				String displayName = ContactLookup.getContactName(activity, CallBackgroundTask.this.activity.phoneNumber);
				String str = displayName == null ? activity.getString(R.string.unknown) : displayName;
				// The support label applies only when the configured extension is non-null, has
				// more than one element, and its string form equals the dialed number.
				if (SettingsHolder.getInstance().SUPPORT_EXTENSION != null && SettingsHolder.getInstance().SUPPORT_EXTENSION.length > 1 && SettingsHolder.getInstance().SUPPORT_EXTENSION.toString().equals(activity.phoneNumber)) {
					str = activity.getString(R.string.support);
				}
				// Code 1 makes CallUiUpdateTask write this text into the name view on the UI
				// thread.
				activity.runOnUiThread(new CallUiUpdateTask(activity, str, 1));
				return;
			}
			case 6: {
				CallFrameGUIActivity activity = CallBackgroundTask.this.activity;
				Bitmap photoBitmap = ContactLookup.getContactPhoto(activity, CallBackgroundTask.this.activity.phoneNumber);
				// The URI is fetched only as a fallback when the bitmap is null or recycled;
				// otherwise the URI stays null. Either way the bitmap is still passed along.
				Object photoUri = (photoBitmap == null || photoBitmap.isRecycled()) ? ContactLookup.getPhotoUri(activity, CallBackgroundTask.this.activity.phoneNumber) : null;
				activity.runOnUiThread(new androidx.fragment.app.c_2(activity, 17, photoBitmap, photoUri));
				return;
			}
			case 7: {
				// Code 7 and every unlisted code hand all of their work to static methods on the
				// activity.
				CallFrameGUIActivity.performBackgroundAction(this.activity);
				return;
			}
			case 8: {
				CallFrameGUIActivity callFrameGUIActivity = CallBackgroundTask.this.activity;
				try {
					// Audio is reset to normal whether or not SCO is on; the SCO branch first
					// turns SCO off and stops it. A null manager is skipped without logging.
					if (callFrameGUIActivity.audioManager != null) {
						synchronized (callFrameGUIActivity.audioManager) {
							if (callFrameGUIActivity.audioManager.isBluetoothScoOn()) {
								callFrameGUIActivity.audioManager.setBluetoothScoOn(false);
								callFrameGUIActivity.audioManager.stopBluetoothSco();
								callFrameGUIActivity.audioManager.setMode(AudioManager.MODE_NORMAL);
								Object[] args7 = new Object[0];
								AppLog.logger.info("CallFrameGUIACtivityAppRTC Stopping BlueToothSCO:Ondestroy(): : LAST STATUS: SCO : AUDIO set mode: MODE_NORMAL", args7);
							} else {
								callFrameGUIActivity.audioManager.setMode(AudioManager.MODE_NORMAL);
							}
						}
						return;
					}
					return;
				} catch (Exception e) {
					Object[] args8 = new Object[0];
					AppLog.logger.error(e, "CallFrameGUIACtivityAppRTC: handleBluetoothOnDestroy: ", args8);
					return;
				}
			}
			case 9: {
				CallFrameGUIActivity activity = CallBackgroundTask.this.activity;
				Uri photoUri2 = ContactLookup.getPhotoUri(activity, CallBackgroundTask.this.activity.phoneNumber);
				// The contact photo URI takes precedence. Only when there is none is the string
				// stored for this number in LookupRegistry used, and that may also be null.
				String uri = photoUri2 != null ? photoUri2.toString() : null;
				if (uri == null) {
					uri = (String) LookupRegistry.lookup.get(CallBackgroundTask.this.activity.phoneNumber);
				}
				// Code 0 makes CallUiUpdateTask load this path, or show the default person image
				// when the path is null.
				activity.runOnUiThread(new CallUiUpdateTask(activity, uri, 0));
				return;
			}
			default: {
				CallFrameGUIActivity.performDefaultBackgroundAction(this.activity);
				return;
			}
		}
	}
}
