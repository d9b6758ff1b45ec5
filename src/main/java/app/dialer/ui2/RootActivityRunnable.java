/*
 * Runs a deferred task on the root activity, picked by mode: mode 0 finishes the activity, mode 1
 * starts mobile ads initialisation with an AdInitCompleteListener, and any other mode does
 * nothing.
 */
package app.dialer.ui2;

import app.ads.AdInitCompleteListener;
import app.ads.MobileAdsInitializer;
import com.elvalio.itelmobiledialer.dialer.RootActivity;

public final class RootActivityRunnable implements Runnable
{
	public final int mode;
	public final RootActivity activity;
	
	public RootActivityRunnable(RootActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}
	@Override
	public final void run()
	{
		switch(mode)
		{
			case 0:
				activity.finish();
			break;
			case 1:
				MobileAdsInitializer.initialize(activity, new AdInitCompleteListener(activity, 5));
			break;
			default:
			break;
		}
	}
}
