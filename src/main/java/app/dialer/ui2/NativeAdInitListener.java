/*
 * Waits for the mobile ads SDK adapters to finish starting up, then loads a native ad with the
 * request given at construction and reports to a MultiAdapterListener built for the GUI. The AdMob
 * setting is checked again at this point, so a switch turned off while the SDK was starting stops
 * the load.
 */
package app.dialer.ui2;

import app.bridge.MultiAdapterListener;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import logging.AppLog;

public final class NativeAdInitListener implements OnAdapterInitializationCompleteListener
{
	public final ITelMobileDialerGUI gui;
	public final NativeAdRequest adRequest;
	
	public NativeAdInitListener(ITelMobileDialerGUI gui, NativeAdRequest adRequest)
	{
		this.gui = gui;
		this.adRequest = adRequest;
	}
	
	@Override
	public final void onAdapterInitializationComplete(InitializationStatus status)
	{
		if(!SettingsHolder.getInstance().enableAdMobAd)
		{
			AppLog.logger.warn("Native AdMob disabled in StunInfo after init. Skipping load.", new Object[0]);
			return;
		}
		// A new MultiAdapterListener is made on each completion, so each load gets its own
		// listener.
		MultiAdapterListener listener = new MultiAdapterListener(gui, 20);
		NativeAdLoader.load(adRequest, listener);
	}
}
