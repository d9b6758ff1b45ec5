/*
 * Runs one of four ad or database jobs against a dialer GUI activity, picked by the mode given to
 * the constructor. Modes 0 and 2 build a GDPR consent JSON object, hand it to GdprConsent and
 * start mobile ads initialisation with an AdsReadyListener. Mode 0 first checks that the activity
 * is alive, has a parent and has AdMob enabled, while mode 2 also starts the InMobi SDK. Mode 1
 * reads a number through the dialed-number repository and passes it to the UI thread. Any other
 * mode loads the banner ad into the activity's banner views.
 */
package app.dialer.ui2;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.ads.AdStringUtils;
import app.ads.MobileAdsInitializer;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.inmobi.sdk.InMobiSdk;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import gdpr.GdprConsent;
import dao.DialedNumberDao;
import phonebook.PhonebookDatabase;
import logging.AppLog;
import media.platform.TaggedValue;
import repository.Repositories;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsInitRunnable implements Runnable
{
	/**
	 * Picks the branch of run(): 0, 1 and 2 each have their own job, and every other value loads
	 * the banner.
	 */
	public final int mode;
	public final ITelMobileDialerGUI gui;
	
	public AdsInitRunnable(ITelMobileDialerGUI gui, int mode)
	{
		this.mode = mode;
		this.gui = gui;
	}

	@Override
	public final void run()
	{
		switch(mode)
		{
			case 0:
				// Skips all ad work once the activity is finishing or destroyed, so nothing is
				// started for a dead screen.
				if(!gui.isFinishing() && !gui.isDestroyed())
				{
					if ((RootActivity) gui.getParent() == null)
					{
						AppLog.logger.warn("initializeAd: no parent activity, skipping.", new Object[0]);
					}
					else if(SettingsHolder.getInstance().enableAdMobAd)
					{
						// Consent and SDK start-up happen only when this check returns true;
						// otherwise the case ends without logging.
						if(com.bumptech.glide.f_2.W(gui).a())
						{
							AppLog.logger.warn("MobileAds GDPRConsent is granted", new Object[0]);
							InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
			
							// Both keys are put before GdprConsent.update so the update sees the
							// whole object; a JSONException is only printed, and the object is
							// still passed on.
							JSONObject consentObject = new JSONObject();
							try
							{
								consentObject.put("gdpr_consent_available", true);
								consentObject.put("gdpr", "1");
							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}
							GdprConsent.update(consentObject);
							// Passes listener mode 0 here, while case 2 passes 1 to the same
							// initialiser.
							MobileAdsInitializer.initialize(gui, new AdsReadyListener(gui, 0));
						}
					}
				}
			break;
			case 1:
				PhonebookDatabase database = PhonebookDatabase.getInstance(gui);
				// One-element array holding the number; it starts empty and stays empty when the
				// query returns null or throws.
				String[] lastNumber = new String[1];
				lastNumber[0] = "";
				try
				{
					RoomDatabase roomDatabase = (RoomDatabase) ((DialedNumberDao) Repositories.dialedNumberRepository(database.context).dao).database;
					// The read blocks the calling thread until the query finishes; any exception
					// is swallowed and leaves the empty string.
					String number = (String) DBUtil.performBlocking(roomDatabase, true, false, new androidx.activity.p0_2(10));
					if(number != null)
					{
						lastNumber[0] = number;
					}
					else
					{
						lastNumber[0] = "";
					}
				}
				catch(Exception exc) {}
				
				Object[] obj = {
								lastNumber[0]
							   };
				AppLog.logger.debug("lastDialerNumber: %s", obj);
				// Hands the activity and the number, possibly empty, to a task run on the UI
				// thread.
				gui.runOnUiThread(new com.ironsource.environment.thread.c_2(26, gui, lastNumber[0]));
			break;
			case 2:
				InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
		
				JSONObject consentObject = new JSONObject();
				try
				{
					consentObject.put("gdpr_consent_available", true);
					consentObject.put("gdpr", "1");
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				GdprConsent.update(consentObject);
				// InMobi gets the same consent object that was given to GdprConsent.
				InMobiSdk.init(gui, "YOUR_INMOBI_ACCOUNT_ID", consentObject, new InMobiInitListener());
				MobileAdsInitializer.initialize(gui, new AdsReadyListener(gui, 1));
			break;
			default:
				// The ad unit id is looked up first, and the banner loads only when the host, the
				// ad view and the container all exist.
				String adUnit = AdStringUtils.getLocalizedString(gui, R.string.admob_ad_unit_dialpad_banner);
				if(gui.bannerHost != null)
				{
					if (gui.bannerAdView != null && gui.bannerContainer != null)
					{
						TaggedValue.loadBanner(gui.bannerAdView, gui.bannerContainer, adUnit, AdSize.BANNER);
					}
				}
			break;
		}
	}
}
