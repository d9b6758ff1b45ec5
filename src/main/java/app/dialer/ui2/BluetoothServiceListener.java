/*
 * Handles the Bluetooth headset profile proxy for the call screen, in three variants picked by
 * mode. In each, a HEADSET proxy is stored on the activity; if BLUETOOTH_CONNECT is granted, the
 * connected devices are counted, the proxy is closed and the count goes into
 * connectedHeadsetCount. Exactly one device turns Bluetooth audio on through sendCallEvent. Any
 * other count opens the system Bluetooth settings (mode 0 and the default) or shows a message,
 * sends stop_bluetooth and unchecks the toggle (mode 1). Modes 0 and 1 get the activity directly,
 * the default mode gets it from a PermissionResultCallback, and disconnect clears the stored proxy
 * the same way.
 */
package app.dialer.ui2;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import app.permission.PermissionResultCallback;
import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import logging.AppLog;

import java.util.List;

public final class BluetoothServiceListener implements BluetoothProfile.ServiceListener
{
	public final int mode;
	/**
	 * Either the call activity itself (modes 0 and 1) or a PermissionResultCallback whose activity
	 * field holds it (any other mode); a wrong type fails with a ClassCastException.
	 */
	public final Object target;
	
	public BluetoothServiceListener(Object target, int mode)
	{
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onServiceConnected(int profile, BluetoothProfile proxy)
	{
		switch(mode)
		{
			case 0:
			{
				CallFrameGUIActivity activity = (CallFrameGUIActivity) target;	
				// Callbacks for any other profile are ignored.
				if(profile == BluetoothProfile.HEADSET)
				{
					try
					{
						activity.bluetoothHeadset = (BluetoothHeadset) proxy;
						AppLog.logger.debug("Enters in is checked", new Object[0]);
						
						// Without BLUETOOTH_CONNECT nothing more happens: the proxy stays stored,
						// the count keeps its old value and no toast or event is sent.
						if(ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
						{
							List<BluetoothDevice> connectedDevices = activity.bluetoothHeadset.getConnectedDevices();
							// The device list is taken first and the proxy is closed right after,
							// so it is used for a single query; the activity field still refers to
							// it.
							activity.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, activity.bluetoothHeadset);
							
							AppLog.logger.debug("Connected headset count :  %s", connectedDevices.size());
							activity.connectedHeadsetCount = connectedDevices.size();
	
							AppLog.logger.debug("Connected headset count var:  %s", activity.connectedHeadsetCount);
							// Only a count of exactly one starts Bluetooth audio; zero or two or
							// more devices open the system Bluetooth settings, and
							// bluetoothSettingsOpened records this on the activity.
							if (activity.connectedHeadsetCount == 1)
							{
								Toast.makeText(activity, activity.getString(R.string.bluetooth_on), Toast.LENGTH_SHORT).show();
								activity.sendCallEvent("from_call", "start_bluetooth");
							}
							else 
							{
								activity.bluetoothSettingsOpened = true;
								Intent intent = new Intent();
								intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
								activity.startActivity(intent);
							}
						}
					}
					catch (Exception e)
					{
						AppLog.error(e);
					}
				}
			break;
			}
			case 1:
			{
				CallFrameGUIActivity activity = (CallFrameGUIActivity) target;
				try
				{
					if (profile == BluetoothProfile.HEADSET) 
					{
						activity.bluetoothHeadset = (BluetoothHeadset) proxy;
						AppLog.logger.debug("Enters", new Object[0]);
						if(ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
						{
							List<BluetoothDevice> connectedDevices = activity.bluetoothHeadset.getConnectedDevices();
							activity.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, activity.bluetoothHeadset);
							
							AppLog.logger.debug("Connected headset count :  %s", connectedDevices.size());
							activity.connectedHeadsetCount = connectedDevices.size();
							// In this mode any count other than one is treated as no usable
							// device: the user is told, Bluetooth audio is stopped and the toggle
							// is unchecked, which notifies any change listener on the toggle if
							// its state changes.
							if (activity.connectedHeadsetCount == 1)
							{
								Toast.makeText(activity, R.string.bluetooth_on, Toast.LENGTH_LONG).show();
								activity.sendCallEvent("from_call", "start_bluetooth");
							}
							else
							{
								Toast.makeText(activity, R.string.no_connected_device, Toast.LENGTH_LONG).show();
								activity.sendCallEvent("from_call", "stop_bluetooth");
								activity.bluetoothToggle.setChecked(false);
							}
						}
					}
				}
				catch (Exception e)
				{
					AppLog.error(e);
				}
			break;
			}
			default:
			{
				// The activity is reached through the callback's activity field and cast, so that
				// field must hold the call activity.
				CallFrameGUIActivity activity1 = (CallFrameGUIActivity) ((PermissionResultCallback) target).activity;
				if(profile == BluetoothProfile.HEADSET)
				{
					try 
					{
						activity1.bluetoothHeadset = (BluetoothHeadset) proxy;
						AppLog.logger.debug("Enters in is checked", new Object[0]);
						if(ContextCompat.checkSelfPermission(activity1, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
						{
							List<BluetoothDevice> connectedDevices = activity1.bluetoothHeadset.getConnectedDevices();
							activity1.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, activity1.bluetoothHeadset);
							
							AppLog.logger.debug("Connected headset count :  %s", connectedDevices.size());
							activity1.connectedHeadsetCount = connectedDevices.size();
							
							AppLog.logger.debug("Connected headset count var:  %s", activity1.connectedHeadsetCount);
							if (activity1.connectedHeadsetCount == 1) 
							{
								Toast.makeText(activity1, activity1.getString(R.string.bluetooth_on), Toast.LENGTH_SHORT).show();
								activity1.sendCallEvent("from_call", "start_bluetooth");
							} 
							else
							{
								activity1.bluetoothSettingsOpened = true;
								Intent intent = new Intent();
								intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
								activity1.startActivity(intent);
							}
						}
					}
					catch (Exception e)
					{
						AppLog.error(e);
					}
				}
			break;
			}
		}
	}

	@Override
	public final void onServiceDisconnected(int profile)
	{
		// Each mode clears the stored headset proxy only when the headset profile disconnects,
		// reaching the activity the same way as onServiceConnected.
		switch(mode)
		{
			case 0:
				if(profile == BluetoothProfile.HEADSET)
				{
					((CallFrameGUIActivity) target).bluetoothHeadset = null;
				}
				break;
			case 1:
				if(profile == BluetoothProfile.HEADSET)
				{
					((CallFrameGUIActivity) target).bluetoothHeadset = null;
				}
				break;
			default:
				if(profile == BluetoothProfile.HEADSET)
				{
					PermissionResultCallback result = (PermissionResultCallback) target;
					((CallFrameGUIActivity) result.activity).bluetoothHeadset = null;
				}
				break;
		}
	}
}
