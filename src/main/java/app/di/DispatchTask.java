/*
 * Runs one of several deferred actions chosen by kind, with target and payload cast to the types
 * that kind expects, so a caller must pair each kind with matching objects or the cast throws
 * ClassCastException. Kinds 0 and 1 hand a ValueProvider to a DeferredProvider or a ProviderSet,
 * and kinds 3 and 4 settle a TaskCompletionSource. Kind 6 reads a command Intent and acts on the
 * DialerService behind a ServiceBroadcastReceiver, and kind 7 sends a SIP subscription. Kind 6
 * queues a kind 7 task of this same class on the service executor.
 */
package app.di;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.newMessaging.Message;
import com.elvalio.itelmobiledialer.newMessaging.MessageQueueProcessor;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.signalling.SipRequestThread;
import com.elvalio.itelmobiledialer.signalling.SmsSession;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.StackTraceLogger;
import com.vungle.ads.internal.persistence.FilePreferences;

import app.dispatch.TopupSocketClient;
import app.service.CallActionThread;
import app.service.KeepAliveRunnable;
import app.service.RateQueryTask;
import app.service.ServiceActionRunnable;
import app.service.ServiceBroadcastReceiver;
import app.task.TaskResultSource;
import logging.AppLog;
import provider.ProviderCallback;
import provider.ValueProvider;

import java.io.File;
import java.util.HashMap;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 to 7 takes the default branch.
     */
    public final int kind;
    /**
     * Object the branch acts on; its runtime type depends on kind, for example a DeferredProvider
     * for 0 and a ServiceBroadcastReceiver for 6 and 7.
     */
    public final Object target;
    /**
     * Argument for that branch, such as the ValueProvider for kinds 0 and 1, the Intent for kind 6
     * and the Bundle for kind 7.
     */
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DeferredProvider deferredProvider = (DeferredProvider) target;
                ValueProvider provider = (ValueProvider) payload;
                // Kind 0 completes a DeferredProvider once: a delegate other than NOT_PROVIDED
                // means a provider was already supplied, and a second call fails here before
                // anything changes.
                if (deferredProvider.delegate != DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderCallback callback;
                // Taking the handler and installing the delegate under the provider's lock makes
                // both changes visible together to other code that locks it; the handler field is
                // cleared so only this run keeps the callback.
                synchronized (deferredProvider) {
                    callback = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = provider;
                }
                // The callback runs after the lock is released, so other threads waiting for
                // deferredProvider's monitor are not blocked while it works.
                callback.onAvailable(provider);
                break;

            case 1:
                ProviderSet providerSet = (ProviderSet) target;
                ValueProvider setProvider = (ValueProvider) payload;
                // Kind 1 adds one provider to a ProviderSet under its lock. While values is null
                // the set is still collecting providers and this one is queued; once values exists
                // the provider is resolved at once with get() and its result appended.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.providers.add(setProvider);
                    } else {
                        providerSet.values.add(setProvider.get());
                    }
                }
                break;

            case 2:
                ((com.bumptech.glide.b_2) target).a((Intent) payload);
                break;

            case 3:
                FirebaseMessaging firebaseApp = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                // Kinds 3 and 4 run the call on this thread and settle the TaskCompletionSource
                // with its result; an Exception from the call is stored with setException, so a
                // failing call still completes the task.
                try {
                    taskCompletionSource.setResult(firebaseApp.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                break;

            case 4:
                TaskResultSource recaptchaTasksClient = (TaskResultSource) target;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) payload;
                try {
                    // Same pattern as kind 3, with the value taken from fetchResult().
                    taskCompletionSource2.setResult(recaptchaTasksClient.fetchResult());
                } catch (Exception e2) {
                    taskCompletionSource2.setException(e2);
                }
                break;

            case 5:
                // Kind 5 forwards the file and the map to FilePreferences.a.
                FilePreferences.a((File) target, (HashMap) payload);
                break;

            case 6:
                ServiceBroadcastReceiver serviceBroadcastReceiver = (ServiceBroadcastReceiver) target;
                // Kind 6 dispatches on the Intent's extras, and a null extras bundle does nothing.
                // Keys are tested in a fixed else-if order and only the first one present is acted
                // on, so an Intent carrying both startcall and sendsms only starts the call.
                BaseBundle bundle2 = ((Intent) payload).getExtras();
                // Every command below runs inside this try, so an exception thrown by any of them
                // is logged through AppLog.logException and run() returns normally.
                try {
                    if (bundle2 != null) {
                        // requesttype picks one of three Runnables already held by the service and
                        // posts it to the service handler, so the work runs on the handler's
                        // thread. The value is matched ignoring case, and any other value is
                        // ignored.
                        if (bundle2.containsKey("requesttype")) {
                            String desc = bundle2.getString("requesttype");
                            if (desc != null) {
                                if (desc.equalsIgnoreCase("signup")) {
                                    serviceBroadcastReceiver.service.handler.post(serviceBroadcastReceiver.service.stunTask);
                                } else if (desc.equalsIgnoreCase("voicecall")) {
                                    serviceBroadcastReceiver.service.handler.post(serviceBroadcastReceiver.service.startupTask);
                                } else if (desc.equalsIgnoreCase("pinverification")) {
                                    serviceBroadcastReceiver.service.handler.post(serviceBroadcastReceiver.service.retryTask);
                                }
                            }
                        } else if (bundle2.containsKey("shownumber")) {
                            String handle = bundle2.getString("shownumber");
                            serviceBroadcastReceiver.service.broadcastDialpadUpdate("com.elvalio.itelmobiledialer.message.update_number", handle);
                        } else if (bundle2.containsKey("startcall")) {
                            String number = bundle2.getString("startcall");
                            DialerService.dialWithMode(serviceBroadcastReceiver.service, number, 0);
                        } else if (bundle2.containsKey("startvideocall")) {
                            String videoCallNumber = bundle2.getString("startvideocall");
                            DialerService.dialWithMode(serviceBroadcastReceiver.service, videoCallNumber, 1);
                        } else if (bundle2.containsKey("callivr")) {
                            // The IVR, voicemail and support keys dial the matching extension from
                            // SettingsHolder only when that extension has a non-zero length; an
                            // empty setting makes the command do nothing.
                            if (SettingsHolder.getInstance().IVR_EXTENSION.length != 0) {
                                DialerService.dialWithMode(serviceBroadcastReceiver.service, SettingsHolder.getInstance().IVR_EXTENSION.toString(), 0);
                            }
                        } else if (bundle2.containsKey("callvoicemail")) {
                            if (SettingsHolder.getInstance().VOICE_MAIL_EXTENSION.length != 0) {
                                DialerService.dialWithMode(serviceBroadcastReceiver.service, SettingsHolder.getInstance().VOICE_MAIL_EXTENSION.toString(), 0);
                            }
                        } else if (bundle2.containsKey("callsupport")) {
                            if (SettingsHolder.getInstance().SUPPORT_EXTENSION.length != 0) {
                                DialerService.dialWithMode(serviceBroadcastReceiver.service, SettingsHolder.getInstance().SUPPORT_EXTENSION.toString(), 0);
                            }
                        } else if (bundle2.containsKey("acceptcall")) {
                            DialerService.dialWithMode(serviceBroadcastReceiver.service, "", serviceBroadcastReceiver.service.sipProvider.incomingCallMode);
                        } else if (!bundle2.containsKey("rejectcall")) {
                            int i;
                            // sendsms sends the compose text to each number in the to1 array, but
                            // only while a SIP provider exists and SIPProvider.registered is true;
                            // otherwise nothing is sent.
                            if (bundle2.containsKey("sendsms")) {
                                String[] args = bundle2.getStringArray("to1");
                                String str = bundle2.getString("compose");
                                if (serviceBroadcastReceiver.service.sipProvider != null && SIPProvider.registered && args != null) {
                                    for (i = 0; i < args.length; ++i) {
                                        DialerService service = serviceBroadcastReceiver.service;
                                        SIPProvider sipProvider = service.sipProvider;
                                        // Each recipient is normalised against the user's own
                                        // name; a null or empty result skips that recipient and
                                        // the loop moves on to the next.
                                        String destination = DialerUtils.prepareNumberToCall(args[i], service.getUserName());
                                        SmsSession smsSession = sipProvider.smsSession;
                                        if (destination != null && destination.length() != 0) {
                                            // The SMS session buffer is reset before each send,
                                            // and a separate SipRequestThread is started per
                                            // recipient, so three numbers start three threads.
                                            smsSession.buffer.reset();
                                            new SipRequestThread(smsSession, destination, str).start();
                                        }
                                    }
                                }
                            } else if (bundle2.containsKey("startsms")) {
                                // startsms opens the SMS screen for the given recipient.
                                String recipient = bundle2.getString("startsms");
                                DialerService.openSmsScreen(serviceBroadcastReceiver.service, recipient);
                            } else if (bundle2.containsKey("creategroup")) {
                                // creategroup expects a two-element array holding the
                                // semicolon-separated member list and the group name. The first
                                // member also fills the first argument of sendGroupUpdate: for
                                // example, members 111;222 gives 111 there and the full string as
                                // the member list.
                                String[] args2 = bundle2.getStringArray("creategroup");
                                SIPProvider sipProvider = serviceBroadcastReceiver.service.sipProvider;
                                String members = args2[0];
                                String groupName = args2[1];
                                String[] memberParts = members.split(";");
                                sipProvider.messageProcessor.sendGroupUpdate(memberParts[0], groupName, "", members, Message.MessageStatus.IM_GROUP_CREATE,
                                        Message.MessageType.IM_GROUP_SUBSCRIBE_SEND);
                            } else if (bundle2.containsKey("startims")) {
                                // startims ignores its value and only shows the registration
                                // status.
                                bundle2.getString("startims");
                                DialerService.showRegistrationStatus(serviceBroadcastReceiver.service);
                            } else if (bundle2.containsKey("outgoingmessage")) {
                                String[] args3 = bundle2.getStringArray("outgoingmessage");
                                // outgoingmessage and outgoinggroupmessage both expect a
                                // two-element array and are skipped when the first element is null
                                // or empty; the final sendMessage flag is false for the first key
                                // and true for the group key.
                                if (args3 != null && args3[0] != null && args3[0].length() != 0) {
                                    MessageQueueProcessor processor = serviceBroadcastReceiver.service.sipProvider.messageProcessor;
                                    System.currentTimeMillis();
                                    processor.sendMessage(args3[0], args3[1], false);
                                }
                            } else if (bundle2.containsKey("outgoinggroupmessage")) {
                                String[] args4 = bundle2.getStringArray("outgoinggroupmessage");
                                if (args4 != null && args4[0] != null && args4[0].length() != 0) {
                                    MessageQueueProcessor processor = serviceBroadcastReceiver.service.sipProvider.messageProcessor;
                                    System.currentTimeMillis();
                                    processor.sendMessage(args4[0], args4[1], true);
                                }
                            } else if (bundle2.containsKey("changegroupname")) {
                                // changegroupname, addgroupmember and removegroupmember share one
                                // rule: element 0 must be non-empty and is passed both first and
                                // third to sendGroupUpdate. Element 1 goes in second place for a
                                // name change and in fourth place for adding or removing a member.
                                String[] args5 = bundle2.getStringArray("changegroupname");
                                if (args5 != null && args5[0] != null && args5[0].length() != 0) {
                                    serviceBroadcastReceiver.service.sipProvider.messageProcessor.sendGroupUpdate(args5[0], args5[1], args5[0], "",
                                            Message.MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE, Message.MessageType.IM_GROUP_UPDATE_SEND);
                                }
                            } else if (bundle2.containsKey("addgroupmember")) {
                                String[] args6 = bundle2.getStringArray("addgroupmember");
                                if (args6 != null && args6[0] != null && args6[0].length() != 0) {
                                    serviceBroadcastReceiver.service.sipProvider.messageProcessor.sendGroupUpdate(args6[0], "", args6[0], args6[1],
                                            Message.MessageStatus.IM_GROUP_UPDATE_ADD, Message.MessageType.IM_GROUP_UPDATE_SEND);
                                }
                            } else if (bundle2.containsKey("removegroupmember")) {
                                String[] args7 = bundle2.getStringArray("removegroupmember");
                                if (args7 != null && args7[0] != null && args7[0].length() != 0) {
                                    serviceBroadcastReceiver.service.sipProvider.messageProcessor.sendGroupUpdate(args7[0], "", args7[0], args7[1],
                                            Message.MessageStatus.IM_GROUP_UPDATE_REMOVE, Message.MessageType.IM_GROUP_UPDATE_SEND);
                                }
                            } else if (bundle2.containsKey("leavegroup")) {
                                // leavegroup sends the same removal update as removegroupmember,
                                // with the given value in the first and third places and the
                                // user's own name in the member place.
                                String finalImSelectedPhone = bundle2.getString("leavegroup");
                                DialerService service = serviceBroadcastReceiver.service;
                                SIPProvider sipProvider = service.sipProvider;
                                String username = service.getUserName();
                                sipProvider.messageProcessor.sendGroupUpdate(finalImSelectedPhone, "", finalImSelectedPhone, username,
                                        Message.MessageStatus.IM_GROUP_UPDATE_REMOVE, Message.MessageType.IM_GROUP_UPDATE_SEND);
                            } else if (bundle2.containsKey("changestatus")) {
                                // changestatus posts the service's pauseTask only while a SIP
                                // provider exists and is registered.
                                if (serviceBroadcastReceiver.service.sipProvider != null && SIPProvider.registered) {
                                    serviceBroadcastReceiver.service.handler.post(serviceBroadcastReceiver.service.pauseTask);
                                }
                            } else if (bundle2.containsKey("get_rate_duration")) {
                                String str = bundle2.getString("get_rate_duration");
                                // get_rate_duration posts a RateQueryTask for the value only when
                                // it is non-null and SIPProvider.rateQueryEnabled is set.
                                if (str != null && SIPProvider.rateQueryEnabled) {
                                    serviceBroadcastReceiver.service.handler.post(new RateQueryTask(serviceBroadcastReceiver.service, str, 1));
                                }
                            } else if (bundle2.containsKey("from_call")) {
                                String temp = bundle2.getString("from_call");
                                // from_call carries in-call controls as string values; an
                                // unrecognised value does nothing.
                                if ("accept".equals(temp)) {
                                    DialerService.dialWithMode(serviceBroadcastReceiver.service, "", serviceBroadcastReceiver.service.sipProvider.incomingCallMode);
                                } else if ("reject".equals(temp)) {
                                    DialerService service = serviceBroadcastReceiver.service;
                                    String str = DialerService.appVersionName;
                                    new CallActionThread(service, 1).start();
                                } else if ("start_bluetooth".equals(temp)) {
                                    // Bluetooth SCO is started before routing is switched on, and
                                    // routing is switched off before SCO is stopped, so the two
                                    // calls run in mirror order.
                                    serviceBroadcastReceiver.service.audioManager.startBluetoothSco();
                                    serviceBroadcastReceiver.service.audioManager.setBluetoothScoOn(true);
                                } else if ("stop_bluetooth".equals(temp)) {
                                    serviceBroadcastReceiver.service.audioManager.setBluetoothScoOn(false);
                                    serviceBroadcastReceiver.service.audioManager.stopBluetoothSco();
                                } else if ("start_speaker".equals(temp)) {
                                    serviceBroadcastReceiver.service.audioManager.setSpeakerphoneOn(true);
                                } else if ("stop_speaker".equals(temp)) {
                                    serviceBroadcastReceiver.service.audioManager.setSpeakerphoneOn(false);
                                } else if ("start_mute".equals(temp)) {
                                    // Mute only sets the media sender's flag; audio routing is not
                                    // changed.
                                    serviceBroadcastReceiver.service.sipProvider.mediaSender.muted = true;
                                } else if ("stop_mute".equals(temp)) {
                                    serviceBroadcastReceiver.service.sipProvider.mediaSender.muted = false;
                                } else if ("start_sound".equals(temp)) {
                                } else if ("stop_sound".equals(temp)) {
                                }
                            } else if (bundle2.containsKey("send_dtmf")) {
                                String str = bundle2.getString("send_dtmf");

                                // send_dtmf uses only the first character: '*' (42) maps to state
                                // 10, '#' (35) to 11, and anything else to its code minus 48, so 7
                                // gives 55 - 48 = 7. A null or empty value throws, and the
                                // surrounding catch logs it.
                                switch (str.charAt(0)) {
                                    case 42:
                                        serviceBroadcastReceiver.service.sipProvider.mediaSender.setDtmfState(10);
                                        break;

                                    case 35:
                                        serviceBroadcastReceiver.service.sipProvider.mediaSender.setDtmfState(11);
                                        break;

                                    default:
                                        serviceBroadcastReceiver.service.sipProvider.mediaSender.setDtmfState(str.charAt(0) - 48);
                                        break;
                                }
                                Object[] digitArgs = {str.charAt(0)};
                                AppLog.logger.debug("digit Service:  %s", digitArgs);
                            } else if (bundle2.containsKey("restart_sip_provider")) {
                                // restart_sip_provider starts registration again through the
                                // service.
                                serviceBroadcastReceiver.service.startRegistration();
                            } else if (bundle2.containsKey("start_registration")) {
                                DialerService service = serviceBroadcastReceiver.service;
                                String str = DialerService.appVersionName;
                                // start_registration clears the shown balance first and then
                                // registers only if a SIP provider exists.
                                service.updateBalance("");
                                if (service.sipProvider != null) {
                                    service.sipProvider.register();
                                }
                            }
                            else if (bundle2.containsKey("pauseRegistrationAndSendStunRequest")) {
                                DialerService service = serviceBroadcastReceiver.service;
                                String s = DialerService.appVersionName;
                                // pauseRegistrationAndSendStunRequest runs ServiceActionRunnable
                                // action 0 on a new thread rather than on the executor.
                                new Thread(new ServiceActionRunnable(service, 0)).start();
                            }
                            else if (bundle2.containsKey("send_register")) {
                                // send_register and send_unregister run KeepAliveRunnable actions
                                // 0 and 1 on the service executor, off this thread.
                                serviceBroadcastReceiver.service.executor.execute(new KeepAliveRunnable(serviceBroadcastReceiver, 0));
                            }
                            else if (bundle2.containsKey("send_unregister")) {
                                serviceBroadcastReceiver.service.executor.execute(new KeepAliveRunnable(serviceBroadcastReceiver, 1));
                            }
                            else if (bundle2.containsKey("send_subscription")) {
                                // send_subscription is not handled inline; it is queued again as
                                // kind 7 of this class with the same bundle, so the subscription
                                // is sent on an executor thread.
                                serviceBroadcastReceiver.service.executor.execute(new DispatchTask(7, serviceBroadcastReceiver, bundle2));
                            } else if (bundle2.containsKey("GET_REGISTRATION_STATUS")) {
                                // GET_REGISTRATION_STATUS rebroadcasts the current state. The
                                // balance text with its currency is sent when registered and an
                                // empty string otherwise, followed by the registration image and a
                                // registered or registering status string.
                                serviceBroadcastReceiver.service.updateBalance(SIPProvider.registered ? serviceBroadcastReceiver.service.getString(R.string.balance_colon) + SIPProvider.balance + " " + SIPProvider.currency : "");
                                serviceBroadcastReceiver.service.broadcastRegistrationImage(SIPProvider.registered);
                                serviceBroadcastReceiver.service.broadcastDisplayStatus(SIPProvider.registered ? serviceBroadcastReceiver.service.getString(R.string.registered) : serviceBroadcastReceiver.service.getString(R.string.registering));
                                // The STUN result is handled again only once stunProcessed is set,
                                // so a status request before STUN finishes reports registration
                                // alone.
                                if (serviceBroadcastReceiver.service.stunProcessed) {
                                    serviceBroadcastReceiver.service.handleStunResult();
                                }
                            } else if (bundle2.containsKey("CHECK_PIN_VALIDITY")) {
                                String pin = bundle2.getString("PIN");
                                String pass = bundle2.getString("pass");
                                // CHECK_PIN_VALIDITY clears the earlier check and sets pinValid to
                                // false before starting the request thread with the PIN and pass
                                // values, so an earlier true value is not carried into this check.
                                if (serviceBroadcastReceiver.service.sipProvider != null) {
                                    serviceBroadcastReceiver.service.sipProvider.resetPinCheck();
                                    serviceBroadcastReceiver.service.sipProvider.pinValid = false;
                                    new SipRequestThread(serviceBroadcastReceiver.service.sipProvider, pin, pass).start();
                                }
                            } else if (bundle2.containsKey("exit")) {
                                DialerService service = serviceBroadcastReceiver.service;
                                String s = DialerService.appVersionName;
                                // exit records the current stack trace, stops the service, then
                                // logs that it stopped.
                                StackTraceLogger.logStackTrace();

                                serviceBroadcastReceiver.service.stopSelf();
                                Object[] objects = new Object[0];
                                AppLog.logger.info("service stopped", objects);
                            } else if (bundle2.containsKey("SET_TOPUP_CREDENTIALS")) {
                                DialerService service = serviceBroadcastReceiver.service;
                                // SET_TOPUP_CREDENTIALS copies the user name, password, and the
                                // SIP server's host address and port into the static
                                // TopupSocketClient fields. All four values are read before any
                                // field is written, so a failure while reading leaves the earlier
                                // values in place. That failure is printed here and does not reach
                                // the outer catch.
                                try {
                                    String clientName = service.getUserName();
                                    String password = service.getPassword();
                                    String host = SIPProvider.serverAddress.getAddress().getHostAddress();
                                    int port = SIPProvider.serverAddress.getPort();
                                    TopupSocketClient.userId = clientName;
                                    TopupSocketClient.password = password;
                                    TopupSocketClient.host = host;
                                    TopupSocketClient.port = port;
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                        } else {
                            // Reached only when rejectcall is present.
                            DialerService service = serviceBroadcastReceiver.service;
                            String str = DialerService.appVersionName;
                            new CallActionThread(service, 1).start();
                        }
                    }
                } catch (Exception e2) {
                    AppLog.logException(e2);
                }
                break;

            case 7:
                ServiceBroadcastReceiver serviceBroadcastReceiver1 = (ServiceBroadcastReceiver) target;
                Bundle bundle = (Bundle) payload;
                // Kind 7 sends the send_subscription string and drops it when the service has no
                // SIP provider.
                String subscriptionString = bundle.getString("send_subscription");
                if (serviceBroadcastReceiver1.service.sipProvider != null) {
                    serviceBroadcastReceiver1.service.sipProvider.sendSubscription(0, 12345,subscriptionString);
                }
                break;
            default:
                // Any other kind passes target and payload, cast, to the static c_2.a.
                com.vungle.ads.internal.platform.c_2.a((com.vungle.ads.internal.platform.c_2) target, (androidx.core.util.a_2) payload);
                break;
        }
    }
}
