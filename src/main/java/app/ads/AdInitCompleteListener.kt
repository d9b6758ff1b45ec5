/*
 * Finishes ad setup for whichever screen started the ads SDK, once its adapters report
 * initialization. caseIndex decides the cast applied to target, so the two must be paired: a
 * mismatched pair throws ClassCastException, and any index outside 0–5 is cast to
 * SettingsActivity. The banner cases create an AdView, store it on the screen and load it with an
 * ad unit ID read from string resources. The contacts case preloads a native ad instead, and cases
 * 0 and 5 apply a default request configuration and continue in a runnable on the UI thread.
 */
package app.ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.activity.d0_2
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.elvalio.itelmobiledialer.calllog.CallLogFragment
import com.elvalio.itelmobiledialer.dialer.AboutActivity
import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.dialer.RootActivity
import com.elvalio.itelmobiledialer.dialer.SettingsActivity
import com.elvalio.itelmobiledialer.phonebook.ContactsFragment
import com.elvalio.itelmobiledialer.util.DialerUtils
import com.elvalio.itelmobiledialer.util.NativeAdPreloader
import media.platform.TaggedValue as BannerLoader
import app.dialer.ui2.RootActivityRunnable
import app.dispatch.ActionRunnable
import logging.AppLog

/**
 * Ads "initialization complete" callback; [caseIndex] selects which screen [target] is and
 * how its ads are set up.
 */
class AdInitCompleteListener(@JvmField val target: Any, @JvmField val caseIndex: Int) : OnAdapterInitializationCompleteListener
{
	override fun onAdapterInitializationComplete(initializationStatus: InitializationStatus)
	{
		when (caseIndex) {

			// Call log banner
			2 -> 
			{
				val fragment = target as CallLogFragment
				try 
				{
					// The callback can arrive after the fragment is detached, and without these
					// checks requireActivity and requireContext would throw.
					if (fragment.isAdded && fragment.view != null) 
					{
						AppLog.d("MobileAds.initialize() done")
						val activity = fragment.requireActivity()
						val adView = AdView(activity)
						fragment.adView = adView
						val activity2 = fragment.requireContext()
						fragment.loadBanner(adView, AdStringUtils.getLocalizedString(activity2, R.string.admob_ad_unit_banner_calllog_even), d0_2(fragment, 26))
					}
				} 
				catch (e: Exception) 
				{
					// Any failure here is only printed, and the screen stays without a banner.
					e.printStackTrace()
				}
			}

			// Contacts: remembers the native ad unit and preloads it
			1 -> 
			{
				val contactsFragment = target as ContactsFragment
				val context1: Context? = contactsFragment.activity
				// A null activity means the fragment is detached, so nothing is stored or
				// preloaded.
				if (context1 != null && contactsFragment.isAdded && contactsFragment.view != null) {
					AppLog.d("MobileAds.initialize() done")
					val adUnit = AdStringUtils.getLocalizedString(context1, R.string.admob_ad_unit_native)
					contactsFragment.nativeAdUnitId = adUnit;
					NativeAdPreloader.preload(contactsFragment.requireActivity(), adUnit);
				}
			}
			
			// Applies the request configuration and continues on the UI thread
			0 -> 
			{
				val initializer = target as PrivacyMenu
				val builder = RequestConfiguration.Builder()
				// The builder has no options set, so the default configuration is applied.
				val requestConfig = builder.build()
				MobileAds.setRequestConfiguration(requestConfig)
				initializer.activity.runOnUiThread(ActionRunnable(initializer, 2))
			}

			// About screen
			3 -> 
			{
				val activity = target as AboutActivity
				AboutActivity.onAdsInitialized(activity, initializationStatus)
			}
			
			// Call screen banner, placed in one of two containers
			4 -> 
			{
				val activity = target as CallFrameGUIActivity
				AppLog.d("MobileAds.initialize() done")
				try 
				{
					// Both containers are emptied before one is picked, so no banner from an
					// earlier load stays in the other. The !! calls throw if either layout is
					// missing, and the catch below absorbs that.
					activity.findViewById<LinearLayout>(R.id.adContainer)!!.removeAllViews()
					activity.findViewById<LinearLayout>(R.id.adContainer1)!!.removeAllViews()
					var k = DialerUtils.randomPositiveInt()
					// Parity picks the container: an even value such as 8 uses adContainer, and an
					// odd one such as 7 uses adContainer1.
					if (k % 2 == 0) 
					{
						activity.adContainer = activity.findViewById<View>(R.id.adContainer) as LinearLayout?
					} 
					else 
					{
						activity.adContainer = activity.findViewById<View>(R.id.adContainer1) as LinearLayout?
					}
					activity.adView = AdView(activity)
					val adUnit = AdStringUtils.getLocalizedString(activity, R.string.admob_ad_unit_banner_callpage)
					if ((activity.adView != null) && (activity.adContainer != null)) 
					{
						BannerLoader.loadBanner(activity.adView!!, activity.adContainer!!, adUnit, AdSize.BANNER)
					}
				} 
				catch (e: Exception) 
				{
					e.printStackTrace()
				}
			}

			// Root screen
			5 -> 
			{
				val activity = target as RootActivity
				val builder = RequestConfiguration.Builder()
				val requestConfig = builder.build()
				MobileAds.setRequestConfiguration(requestConfig)
				val me = arrayOf<Any>(initializationStatus.adapterStatusMap.toString())
				AppLog.i("MobileAds.initialize %s", *me)
				activity.runOnUiThread(RootActivityRunnable(activity, 2))
			}

			// Settings: inline adaptive banner as wide as the screen
			else -> 
			{
				val activity = target as SettingsActivity
				AppLog.d("MobileAds.initialize() done")
				// If the layout has no native_ad_container, the AdView is still created and
				// stored, but nothing is loaded.
				activity.adContainer = activity.findViewById<View>(R.id.native_ad_container) as LinearLayout?
				val adView = AdView(activity)
				activity.adView = adView
				val container = activity.adContainer
				if (container != null) 
				{
					val adUnit = AdStringUtils.getLocalizedString(activity, R.string.admob_ad_unit_banner_settings)
					val defaultDisplay = activity.windowManager.defaultDisplay
					val metrics = DisplayMetrics()
					defaultDisplay.getMetrics(metrics)
					// Width is converted from pixels to dp and truncated; for example, 1080 px at
					// density 2.75 gives 392 dp.
					val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
					BannerLoader.loadBanner(adView, container, adUnit, adSize)
				}
			}
		}
	}
}
