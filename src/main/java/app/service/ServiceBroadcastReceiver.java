/*
 * A single receiver class whose behaviour depends on an action code. Code 0 takes over outgoing
 * native calls, 1 makes the service release its resources, 2 reacts to connectivity changes, 3 to
 * the screen turning on or off, and any other code forwards the intent to the service's handler.
 * Each branch reads and changes state on the owning DialerService. Exceptions in branches 0, 2 and
 * 3 are logged instead of leaving onReceive.
 */
package app.service;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialogues.OutgoingCallDialogue;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.RegistrationThread;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.DialerUtils;

import app.di.DispatchTask;
import logging.AppLog;
import logging.Logger;
import app.tasks.DeferredAction;

import org.chromium.net.impl.r0_2;

public final class ServiceBroadcastReceiver extends BroadcastReceiver {
    public final int action;
    public final DialerService service;

    public ServiceBroadcastReceiver(DialerService service, int action) {
        super();
        this.action = action;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (action) {
            case 0:
                DialerService dialerService = service;

                try {
                    // Calls are intercepted only when the integratewithdialer preference holds
                    // integrate_native_yes, which is also the default when nothing is stored.
                    if (dialerService.preferences.getInt("integratewithdialer", R.id.integrate_native_yes)
                            == R.id.integrate_native_yes) {
                        label57:
                        {
                            // If skipRegistration is set or direct dialing is not allowed, the
                            // call is left alone and skipRegistration is cleared. A set flag
                            // therefore lets only the next call through natively.
                            if (!DialerService.skipRegistration && DialerService.directDialAllowed) {
                                String number = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
                                // Setting the result data to null cancels the native outgoing call
                                // in this ordered broadcast, so only the app's own call screen
                                // continues.
                                setResultData(null);
                                Intent outgoingCallIntent = new Intent(context, OutgoingCallDialogue.class);
                                outgoingCallIntent.putExtra("phonenumber", number);
                                dialerService.broadcastDialpadUpdate("com.elvalio.itelmobiledialer.message.update_number", number);
                                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an
                                // activity from a service context.
                                outgoingCallIntent.setFlags(268435456);
                                dialerService.startActivity(outgoingCallIntent);
                                // Leaving the labelled block here skips the reset of
                                // skipRegistration below.
                                break label57;
                            }

                            DialerService.skipRegistration = false;
                        }
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }
                break;
            case 1:
                service.releaseResources();
                break;
            case 2:
                try {
                    if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                        ByteArray newIP = new ByteArray(DialerUtils.findLocalIpAddress());
                        AppLog.logger.warn("networkChangeReceiver: oldIP: " + SIPProvider.localIp + " newIP: " + newIP, new Object[0]);
                        if (!newIP.equals(SIPProvider.localIp) && !newIP.toString().equals("127.0.0.1")
                                && DialerService.activeCallCount != -1) {
                            (new Thread(new SiteChecker(service, new DeferredAction(this, 11)))).start();
                            (new Thread(new r0_2(this, 13))).start();
                        }
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }
                break;
            case 3: {
                DialerService screenService = service;

                try {
                    if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                        Object[] args = new Object[]{"android.intent.action.SCREEN_ON"};
                        Logger logger = AppLog.logger;
                        logger.debug("Screen is ON:  %s", args);
                        // The alarm for pauseIntent is cancelled first, so a pause queued before
                        // the screen came on does not fire later.
                        AlarmManager alarmManager = screenService.alarmManager;
                        if (alarmManager != null) {
                            alarmManager.cancel(screenService.pauseIntent);
                        }

                        SIPProvider provider = screenService.sipProvider;
                        if (provider != null) {
                            // If a live registration thread is only paused, it is woken by
                            // clearing paused and notifying on its monitor, and nothing is
                            // restarted.
                            Thread registrationThread = provider.registrationThread;
                            if (registrationThread != null && registrationThread.isAlive()) {
                                RegistrationThread pausedThread = screenService.sipProvider.registrationThread;
                                if (pausedThread != null && pausedThread.paused) {
                                    logger.info("screenOnOffReceiver resuming registration");
                                    RegistrationThread resumedThread = screenService.sipProvider.registrationThread;
                                    if (resumedThread != null) {
                                        logger.verbose("Resuming registration");
                                        resumedThread.paused = false;
                                        synchronized (resumedThread) {
                                            resumedThread.notify();
                                        }
                                    }
                                    return;
                                }
                            }
                        }

                        SIPProvider currentProvider = screenService.sipProvider;
                        if (currentProvider != null) {
                            RegistrationThread currentThread = currentProvider.registrationThread;
                            // Registration already running and not paused
                            if (currentThread != null && currentThread.isAlive() && currentThread.running
                                    && !currentThread.paused) {
                                return;
                            }
                        }

                        // Reached when there is no provider or registration thread, when the
                        // thread has died, or when it is alive but no longer running.
                        logger.info("screenOnOffReceiver restarting SIPProvider");
                        screenService.startRegistration();
                    } else if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                        Object[] args = new Object[]{"android.intent.action.SCREEN_OFF"};
                        AppLog.logger.debug("Screen is OFF:  %s", args);
                        // Screen off does not pause registration at once; the service schedules
                        // the pause instead.
                        screenService.schedulePauseRegistration();
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }
                break;
            }
            default:
                // Other actions post the intent to the service handler as a DispatchTask with code
                // 6; without a handler the intent is dropped.
                Handler handler = service.handler;
                if (handler != null) {
                    handler.post(new DispatchTask(6, this, intent));
                }

        }

    }
}
