/*
 * Sends analytics events through one shared FirebaseAnalytics instance, which the first
 * getInstance call builds. The network label, app version and STUN version are set once as user
 * properties and are added again to every event bundle. Each event also carries an opcode read
 * from the "MobileDialer" preferences and prefixed according to the dialer variant. getInstance
 * must run before logEvent, because logEvent reads the analytics and preferences fields that
 * getInstance fills.
 */
package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.internal.measurement.zzez;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import logging.AppLog;

public final class AnalyticsTracker {

	public static AnalyticsTracker instance = null;
	
	public Context context;
	public FirebaseAnalytics analytics;
	
	public SharedPreferences preferences;

	/**
	 * A null check, then a lock on the class, then a second null check, so concurrent first calls
	 * create only one tracker.
	 */
	public static AnalyticsTracker getInstance(Context context) {

		if (instance == null) {
			synchronized (AnalyticsTracker.class) {
				if (instance == null) {
					AnalyticsTracker tracker = new AnalyticsTracker();
					tracker.context = null;
					// Only the application context is kept, so the singleton does not hold on to
					// the activity or service that first called it.
					context = context.getApplicationContext();
                    tracker.context = context;
					tracker.analytics = FirebaseAnalytics.getInstance(context);
					tracker.preferences = context.getSharedPreferences
							("MobileDialer", Context.MODE_PRIVATE);
					// The tracker is published before the user properties are set, so a failure
					// there is logged but the tracker is still returned and usable.
					instance = tracker;
					try {
						instance.analytics.setUserProperty("network_type", getNetworkType());
						instance.analytics.setUserProperty("app_version", "4.5.8");
						instance.analytics.setUserProperty("stun_version", SIPProvider.getVersion());
						instance.analytics.setUserProperty("release_type", "RELEASE");
					} catch (Throwable e) {
						AppLog.logger.error(e, "FBaseAnalytics getFBAnalytics() exception", new Object[0]);
					}
				}
			}
		}

		return instance;
	}

	public final void logEvent (String event, AnalyticsParam ... params) {

		SharedPreferences preferences = this.preferences;

		Bundle bundle = new Bundle();
		// Each param becomes a string entry under its key; a later param with the same key
		// replaces an earlier one.
		for (AnalyticsParam param : params) {
			bundle.putString(param.key, param.value);
		}
		// These are added after the params, so a param keyed network_type, app_version or
		// stun_version is overwritten by these values.
		bundle.putString("network_type", getNetworkType());
		bundle.putString("app_version", "4.5.8");
		bundle.putString("stun_version", SIPProvider.getVersion());
		
		// For example, a saved op_code of 123 is sent as S123 for SILVER, P123 for PLUS and 123
		// for any other dialer.
		if (DialerService.dialer == DialerService.Dialer.SILVER) {
			bundle.putString("opcode", "S".concat(preferences.getString("op_code", "")));
		} else if (DialerService.dialer == DialerService.Dialer.PLUS) {
			bundle.putString("opcode", "P".concat(preferences.getString("op_code", "")));
		} else {
			bundle.putString("opcode", preferences.getString("op_code", ""));
		}
		zzez measurement = analytics.a;
		measurement.c(new y1_2(measurement, null, null, null, event, bundle, false, true));
	}
	
	/**
	 * Maps DialerService.activeCallCount codes 100 to 107 to fixed network labels; any other value
	 * gives "Other Network".
	 */
	public static String getNetworkType() {

		String type = "Other Network";
		switch (DialerService.activeCallCount) {
			case 100:
				type = "Etisalat WiFi";
				break;
			case 101:
				type = "Etisalat Mobile Data";
				break;
			case 102:
				type = "Etisalat Social Pack";
				break;
			case 103:
				type = "Etisalat Free Data";
				break;
			case 104:
				type = "DU Mobile Data";
				break;
			case 105:
				type = "DU Social Pack";
				break;
			case 106:
				type = "DU Free Data";
				break;
			case 107:
				type = "DU Wifi";
				break;
		}
		return type;
	}

}
