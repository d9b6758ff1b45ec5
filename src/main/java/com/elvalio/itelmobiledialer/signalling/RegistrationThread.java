/*
 * Runs a timed loop that sends register, presence and keep-alive requests through the SIPProvider
 * while credentials are stored. Each tick lasts 500 ms or 200 ms, and counter counts ticks, so
 * fixed periods of 30 s, 2 s and 3 s are turned into tick counts. The static threadCount is shared
 * by all instances: a thread leaves its loop once a newer one has been created. terminate stops
 * the loop and joins the thread.
 */
package com.elvalio.itelmobiledialer.signalling;

import android.content.SharedPreferences;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.CallState;

import logging.AppLog;

public final class RegistrationThread extends Thread {

	public volatile boolean running;
	public volatile boolean started;
	public volatile boolean paused;
	public final SIPProvider provider;
	/**
	 * Static, reset to 60 at the start of every run and passed to each sendRegister.
	 */
	public static int registerExpires;
	public SharedPreferences preferences;
	/**
	 * Raised by every constructor; creationIndex keeps the value at creation so an older thread
	 * sees creationIndex < threadCount and exits.
	 */
	public static int threadCount;
	public long lastRegisterTime;
	public int counter;
	public final int creationIndex;

	public RegistrationThread(SIPProvider sipProvider, String type) {
		super("SIPRegistration_" + type + "_" + (++threadCount));
		this.provider = sipProvider;
		running = false;
		started = false;
		paused = true;
		lastRegisterTime = 0L;
		preferences = null;
		counter = -1;
		creationIndex = threadCount;
        // Read on each tick for username, password and presence values.
        this.preferences = provider.dialerService.getSharedPreferences("MobileDialer", 0);
	}

	/**
	 * running is cleared before notify and interrupt so a thread woken from wait or sleep exits;
	 * join blocks the caller until run returns, so it must not be called from this thread itself.
	 */
	public final void terminate() {
		if (running) {
			running = false;
			paused = false;
			synchronized (this) {
				notify();
			}
			this.interrupt();
			try {
				join();
				Object[] arrobject = new Object[0];
				AppLog.logger.info(this.getName() + " exited successully.", arrobject);
				AppLog.logger.debug(this.getName()
						+ " exited successully.");
			} catch (InterruptedException e1) {
				e1.printStackTrace();
				Object[] arrobject = new Object[0];
				AppLog.logger.error(this.getName() + " error ocured during exit", arrobject);
			}
		}

	}

	@Override
	public final void run() {
		int loginDelay;
		int attemptRegister;
		int refreshPresence;
		int thread_limit_or_more;

		running = true;
		started = true;
		paused = false;
		registerExpires = 60;

		while (running) {
			if (paused) {
				Object[] arrobject = new Object[0];
				AppLog.logger.info("pausing registration", arrobject);
				synchronized (this) {
					try {
						if (paused)
							wait();
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}
			// a newer registration thread has replaced this one
			if (!running || creationIndex < threadCount) {
				break;
			}
			try {
				attemptRegister = 500;
				// The tick drops to 200 ms for extension "116" or "110" or activeCallCount 106,
				// except while callState is _183_PROGRESS.
				if ((SettingsHolder.getInstance().getCurrentSignalingExtension().equalsIgnoreCase("116")
						|| SettingsHolder.getInstance().getCurrentSignalingExtension().equalsIgnoreCase("110")
						|| DialerService.activeCallCount == 106) && SIPProvider.callState != CallState._183_PROGRESS) {
					attemptRegister = 200;
				}

				// At 500 ms this gives loginDelay 60, thread_limit_or_more 4 and refreshPresence
				// 6; at 200 ms it gives 150, 10 and 15.
				loginDelay = (int) (30000L / (long) attemptRegister);
				thread_limit_or_more = (int) (2000L / (long) attemptRegister);
				refreshPresence = (int) (3000L / (long) attemptRegister);
				// counter starts at -1, so the first tick is 0 and passes every modulo test.
				counter++;
				// Sleeps only the remainder, so ticks stay at least attemptRegister apart even
				// after a wake from the pause.
				while (System.currentTimeMillis() - lastRegisterTime < (long) attemptRegister) {
					Thread.sleep((long) attemptRegister
							- (System.currentTimeMillis() - lastRegisterTime));
				}

                // With empty username or password, or an invalid switch address, nothing is sent
                // and only the timing runs.
                if (preferences.getString("username", "").length() > 0 && preferences.getString("password", "").length() > 0
                        && !SettingsHolder.getInstance().invalidSwitchIpAndPort()) {
                    // Because && binds tighter than ||, a register goes out when registered and
                    // counter has reached loginDelay (about every 30 s), or every
                    // thread_limit_or_more ticks (about 2 s) while a register is pending, the
                    // provider is not registered, or IM is on but not registered.
                    if (counter >= loginDelay && SIPProvider.registered || (provider.pendingRegisterCount > 0 || !SIPProvider.registered || (SettingsHolder.getInstance().IM && !SIPProvider.imRegistered)) && counter % thread_limit_or_more == 0) {
                        provider.sendRegister(registerExpires);
                        if (SettingsHolder.getInstance().IM) {
                            provider.sendPresence(preferences.getString("presence_status", ""), preferences.getString("presence_note", ""));
                        }

                        // Only the periodic refresh resets the counter; the fast retry path leaves
                        // it running.
                        if (counter >= loginDelay) {
                            counter = 0;
                        }
                    } else if ((SettingsHolder.getInstance().getCurrentSignalingExtension().equalsIgnoreCase("0") || SettingsHolder.getInstance().getCurrentSignalingExtension().startsWith("1")) && counter % refreshPresence == 0 && SIPProvider.registered && SettingsHolder.getInstance().enableSocialBypass == 1) {
                        provider.sendKeepAlive();
                    } else if (DialerService.activeCallCount == 103 && (com.bumptech.glide.h_2.a_5 == 2 || com.bumptech.glide.h_2.a_5 == 3 || com.bumptech.glide.h_2.a_5 == 1 || com.bumptech.glide.h_2.a_5 == 0)) {
                        provider.sendKeepAlive();
                    } else if (DialerService.activeCallCount == 106 || SettingsHolder.getInstance().getCurrentSignalingExtension().equalsIgnoreCase("110") || SettingsHolder.getInstance().getCurrentSignalingExtension().equalsIgnoreCase("116")) {
                        provider.sendKeepAlive();
                    }
                }

				lastRegisterTime = System.currentTimeMillis();
				Thread.sleep((long) attemptRegister);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}
}
