/*
 * Broadcast receiver for a call screen that plays one of two roles fixed at construction. Mode 0
 * turns call-status broadcasts into view updates and closes the screen when the call ends. Any
 * other mode reacts to Bluetooth device events by toggling the speaker and starting
 * CallBackgroundTask routing threads. Both roles read and write the activity's fields and
 * CallFrameGUIActivity's static speakerOn and speakerOnBeforeBluetooth flags.
 */
package app.dialer.ui2;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;
import com.elvalio.itelmobiledialer.dialer.R;

import app.media.rtp.RtpPacketProcessor;
import logging.AppLog;

public final class CallStateReceiver extends BroadcastReceiver {

	// 0 handles call status broadcasts, any other value handles bluetooth events
	public final int mode;
	/**
	 * Activity whose views, counters and audio manager both roles update.
	 */
	public final CallFrameGUIActivity activity;

	public CallStateReceiver(CallFrameGUIActivity callFrameGUIActivity, int i) {
		this.mode = i;
		this.activity = callFrameGUIActivity;
	}

	@Override    public final void onReceive(Context context, Intent intent) {

		int mode = this.mode;
		CallFrameGUIActivity callFrameGUIActivity = this.activity;
		switch (mode) {
			case 0: {
				try {
					// Extras are checked in a fixed priority: duration first, then status, then
					// finish and stop. A broadcast that carries a duration never reaches the
					// status handling.
					String stringExtra = intent.getStringExtra("display_duration");
					if (stringExtra != null) {
						// A duration equal to the one already shown is ignored entirely, so it
						// neither redraws the view nor advances the tick counter.
						if (!stringExtra.equals(callFrameGUIActivity.durationView.getText().toString())) {
							callFrameGUIActivity.durationView.setText(stringExtra);
							// Starting from a count of 0, the first five changed durations raise
							// the count to 5, so the periodic update fires on the sixth. Reset
							// plus increment then leave 1, so the update fires again on every
							// fifth change after that.
							if (callFrameGUIActivity.durationTickCount == 5) {
								CallFrameGUIActivity.periodicUpdate(callFrameGUIActivity);
								callFrameGUIActivity.durationTickCount = 0;
							}
							callFrameGUIActivity.durationTickCount++;
						}
					} else {
						String stringExtra2 = intent.getStringExtra("display_status");
						if (stringExtra2 != null) {
							callFrameGUIActivity.statusView.setText(stringExtra2);
							// Status strings are compared case-insensitively with localized
							// resources, so the sender's text must match those strings.
							if (stringExtra2.equalsIgnoreCase(callFrameGUIActivity.getString(R.string.connected))) {
								// callConnected must be set before the job starts, because job 0
								// of CallBackgroundTask reads it to decide whether to change the
								// audio mode.
								callFrameGUIActivity.callConnected = true;
								callFrameGUIActivity.setVolumeControlStream(0);
								callFrameGUIActivity.findViewById(R.id.accept_decline_button_space).setVisibility(4);
								callFrameGUIActivity.findViewById(R.id.endcall_button_space).setVisibility(0);
								Object[] args = new Object[0];
								AppLog.logger.debug("CallFrameGuiActivity: checking Bluetooth A2DP: OFF", args);
								// The Bluetooth check runs on its own named thread, which keeps
								// the adapter and AudioManager calls out of onReceive.
								new Thread(new CallBackgroundTask(callFrameGUIActivity, 0), "BluetoothHandle").start();
							} else if (stringExtra2.equalsIgnoreCase(callFrameGUIActivity.getString(R.string.call_end))) {
								callFrameGUIActivity.closeCallScreen();
							}
							// The connected check is repeated so that the packet counter reset and
							// the speaker refresh run after the branch above; a call-end status
							// skips both.
							if (stringExtra2.equalsIgnoreCase(callFrameGUIActivity.getString(R.string.connected))) {
								// Locking on RtpPacketProcessor.class makes the reset atomic with
								// any other code synchronized on that class.
								synchronized (RtpPacketProcessor.class) {
									RtpPacketProcessor.sentPacketCount = 0;
								}
								callFrameGUIActivity.inCallView.setVisibility(0);
								callFrameGUIActivity.updateSpeaker(CallFrameGUIActivity.speakerOn);
							}
							if (stringExtra2.equalsIgnoreCase(callFrameGUIActivity.getString(R.string.call_progressing))) {
								callFrameGUIActivity.updateSpeaker(CallFrameGUIActivity.speakerOn);
							}
						} else {
							// The finish and stop extras each close the screen, so a broadcast
							// that carries both calls closeCallScreen twice.
							if (intent.getStringExtra("call_finish") != null) {
								boolean flag = CallFrameGUIActivity.stateFlag;
								callFrameGUIActivity.closeCallScreen();
							}
							if (intent.getStringExtra("stop_dialogue") != null) {
								boolean flag2 = CallFrameGUIActivity.stateFlag;
								callFrameGUIActivity.closeCallScreen();
							}
						}
					}
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
			default: {
				// In the Bluetooth role, only the action string decides what happens.
				String action = intent.getAction();
				BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
				if ("android.bluetooth.device.action.FOUND".equals(action)) {
					// The current speaker choice is saved before the speaker is forced off, so a
					// disconnect can restore it. A second connect event before any disconnect
					// saves the already-cleared false value, and the later disconnect then leaves
					// the speaker off.
					CallFrameGUIActivity.speakerOnBeforeBluetooth = CallFrameGUIActivity.speakerOn;
					CallFrameGUIActivity.speakerOn = false;
					callFrameGUIActivity.updateSpeaker(CallFrameGUIActivity.speakerOn);
					callFrameGUIActivity.findViewById(R.id.speaker_button_back).setEnabled(false);
					// Routing starts only if SCO is not already on, so SCO is never started twice.
					// The toggle is checked either way.
					if (!this.activity.audioManager.isBluetoothScoOn()) {
						CallFrameGUIActivity callFrameGUIActivity2 = this.activity;
						new Thread(new CallBackgroundTask(callFrameGUIActivity2, 3), "BluetoothRoute").start();
						Object[] args2 = new Object[0];
						AppLog.logger.info("CallFrameGUIActivity Incoming Call voiceRunning : Broadcast: BluetoothDevice.ACTION_FOUND: A2DP STATUS: OFF : AUDIO set mode: MODE_IN_COMMUNICATION", args2);
					}
					this.activity.bluetoothToggle.setChecked(true);
					return;
				} else if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {
					CallFrameGUIActivity.speakerOnBeforeBluetooth = CallFrameGUIActivity.speakerOn;
					CallFrameGUIActivity.speakerOn = false;
					callFrameGUIActivity.updateSpeaker(CallFrameGUIActivity.speakerOn);
					callFrameGUIActivity.findViewById(R.id.speaker_button_back).setEnabled(false);
					if (!this.activity.audioManager.isBluetoothScoOn()) {
						CallFrameGUIActivity callFrameGUIActivity3 = this.activity;
						new Thread(new CallBackgroundTask(callFrameGUIActivity3, 3), "BluetoothRoute").start();
						Object[] args3 = new Object[0];
						AppLog.logger.info("CallFrameGUIActivity Incoming Call voiceRunning : Broadcast: BluetoothDevice.ACTION_ACL_CONNECTED: A2DP STATUS: OFF : AUDIO set mode: MODE_IN_COMMUNICATION", args3);
					}
					this.activity.bluetoothToggle.setChecked(true);
					return;
				} else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action) || "android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED".equals(action)) {
					return;
				} else {
					if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
						// Restores the speaker state saved by the last connect event and
						// re-enables the speaker button.
						CallFrameGUIActivity.speakerOn = CallFrameGUIActivity.speakerOnBeforeBluetooth;
						callFrameGUIActivity.updateSpeaker(CallFrameGUIActivity.speakerOn);
						callFrameGUIActivity.findViewById(R.id.speaker_button_back).setEnabled(true);
						Object[] args4 = new Object[0];
						AppLog.logger.debug("ACTION_ACL_DISCONNECTED: ", args4);
						// If SCO is on, job 2 stops it on a worker thread; otherwise the mode is
						// set directly on the receiving thread.
						if (this.activity.audioManager.isBluetoothScoOn()) {
							CallFrameGUIActivity callFrameGUIActivity4 = this.activity;
							new Thread(new CallBackgroundTask(callFrameGUIActivity4, 2), "BluetoothStopRoute").start();
							AppLog.logger.info("CallFrameGUIActivity Stopping BlueToothSCO: Broadcast: BluetoothDevice.ACTION_ACL_DISCONNECTED: LAST STATUS: SCO : AUDIO set mode: MODE_NORMAL");
						} else {
							this.activity.audioManager.setMode(0);
						}
						this.activity.bluetoothToggle.setChecked(false);
						return;
					} else if ("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED".equals(action)) {
						int intExtra = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
						return;
					} else {
						return;
					}
				}
			}
		}
	}
}
