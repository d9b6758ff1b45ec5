/*
 * Builds the dialer's call notifications and shows them: incoming and ongoing calls through
 * DialerService.startForeground, missed calls through NotificationManager.notify. The first
 * getInstance call creates one CallNotifier and, on Android O and later, its notification channel.
 * The show methods look up the caller's name and photo, crop the photo to a circle, and pass
 * title, text and image to updateContent, which stores them in fields. The build methods then read
 * those fields, so updateContent must run before any build method, and a build shows whatever was
 * last passed to it.
 */
package com.elvalio.itelmobiledialer.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.service.DialerService;

import compat.ExpandedTextStyle;
import compat.NotificationBuilder;
import logging.AppLog;

public final class CallNotifier {
    public static CallNotifier instance;
    public Context context;
    public NotificationManager notificationManager;
    public String channelId;
    public String contentTitle;
    /**
     * Holds a Spannable that TextFormatter makes from the plain text passed to updateContent.
     */
    public Spannable contentText;
    /**
     * Null when updateContent received a null or recycled bitmap; the builders then leave out the
     * large icon.
     */
    public Bitmap avatar;
    public int notificationIcon;
    /**
     * Decoded once from the person drawable; it is used when the contact has no usable photo or
     * when circle cropping fails.
     */
    public Bitmap defaultAvatar;

    public static CallNotifier getInstance(Context context) {
        if (instance == null) {
            CallNotifier notifier = new CallNotifier();
            notifier.avatar = null;
            notifier.context = context;
            notifier.defaultAvatar = BitmapFactory.decodeResource(context.getResources(), R.drawable.person);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notifier.notificationManager = notificationManager;
            // The channel ID is the app's package name, and every builder in this class uses it.
            String channelId = context.getPackageName();
            // Channels exist only from Android O, so on earlier versions no channel is created and
            // the ID is only handed to the builders.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(
                        channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
                int notificationLight = Color.GREEN;
                mChannel.setLightColor(notificationLight);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // Once the system has created a channel, its importance is fixed by the user's
                // settings. Changing the importance here does not affect installs that already
                // have the channel.
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            notifier.channelId = channelId;
            instance = notifier;
        }
        return instance;
    }

    /**
     * Shows the incoming call as the service's foreground notification with ID 40006. The title is
     * the contact name or, if there is none, the number, and the text is the incoming-call string.
     * Any exception, including one from the contact lookup, is logged and nothing is shown.
     */
    public static void showIncomingCallNotification(CallNotifier customNotification, String phoneNumber, DialerService dialerService) {
        Bitmap avatar = customNotification.defaultAvatar;
        Context context = customNotification.context;
        try {
            String contactName = ContactLookup.getContactName(context, phoneNumber);
            Bitmap tempAvatar = ContactLookup.getContactPhoto(context, phoneNumber);
            // A missing or recycled contact photo falls back to the default avatar.
            Bitmap source = tempAvatar == null || tempAvatar.isRecycled() ? avatar : tempAvatar;
            try {
                // If cropping throws, avatar still holds the default avatar, so the notification
                // keeps an image.
                avatar = ImageLoader.getCircularBitmap(source);
            } catch (Exception e) {
                AppLog.logger.warn(e, "Error creating circular image for notification", new Object[0]);
            }
            customNotification.updateContent(contactName != null ? contactName : phoneNumber,
                    context.getString(R.string.incoming_call), avatar);
            Notification notification = customNotification.buildIncomingCallNotification2();
            // From Android Q the foreground service type is passed, here the phone-call type.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                dialerService.startForeground(40006, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
            } else {
                dialerService.startForeground(40006, notification);
            }
        } catch (Exception e) {
            AppLog.logger.error(e, "CustomNotification showRunningCallNotification() exception", new Object[0]);
        }
    }

    /**
     * Uses the same lookup and fallbacks as the incoming path, but shows the ongoing-call text
     * under foreground ID 10001 and builds with buildOngoingCallNotification.
     */
    public static void showOngoingCallNotification(CallNotifier customNotification, String phoneNumber, DialerService dialerService) {
        Bitmap avatar = customNotification.defaultAvatar;
        Context context = customNotification.context;
        try {
            String contactName = ContactLookup.getContactName(context, phoneNumber);
            Bitmap tempAvatar = ContactLookup.getContactPhoto(context, phoneNumber);
            Bitmap source = tempAvatar == null || tempAvatar.isRecycled() ? avatar : tempAvatar;
            try {
                avatar = ImageLoader.getCircularBitmap(source);
            } catch (Exception e) {
                AppLog.logger.warn(e, "Error creating circular image for notification", new Object[0]);
            }
            customNotification.updateContent(contactName != null ? contactName : phoneNumber,
                    context.getString(R.string.ongoing_call), avatar);
            int fgServiceType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android R the microphone type is added to the phone-call type; on Q only
                // the phone-call type is declared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fgServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                            | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
                } else {
                    fgServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL;
                }
                dialerService.startForeground(10001, customNotification.buildOngoingCallNotification(), fgServiceType);
            } else {
                dialerService.startForeground(10001, customNotification.buildOngoingCallNotification());
            }
            AppLog.logger.debug("CustomNotification showRunningCallNotification() end", new Object[0]);
        } catch (Exception e) {
            AppLog.logger.error(e, "CustomNotification showRunningCallNotification() exception", new Object[0]);
        }
    }

    /**
     * Always resets the small icon to favicon. A null or recycled image clears avatar rather than
     * keeping the previous call's picture.
     */
    public final void updateContent(String contentTitle, String contentText, Bitmap image32) {
        this.notificationIcon = R.drawable.favicon;
        this.contentTitle = contentTitle;
        if (image32 != null && !image32.isRecycled()) {
            this.avatar = image32;
        } else {
            this.avatar = null;
        }

        this.contentText = TextFormatter.toSpannable(this.context, contentText);
    }

    /**
     * Builds the incoming-call notification with Cancel and Accept actions. Both open
     * CallFrameGUIActivity with an app.intent.incoming_call extra of dismiss or accept, and
     * tapping the body does the same as Accept.
     */
    public final Notification buildIncomingCallNotification2() {
        int requestCode = 1004;

        NotificationBuilder builder = new NotificationBuilder(context, channelId);

        Intent cancelIntent = new Intent(context, CallFrameGUIActivity.class);
        Intent answerIntent = new Intent(context, CallFrameGUIActivity.class);

        cancelIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        cancelIntent.putExtra("app.intent.incoming_call", "dismiss");
        PendingIntent cancelClicked;
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The two intents differ only in their extras, which PendingIntent matching ignores.
            // With one request code, FLAG_UPDATE_CURRENT would give both buttons the same
            // PendingIntent carrying the last extra, so cancel uses 1005 and answer uses 1004.
            cancelClicked = PendingIntent.getActivity(context, requestCode + 1, cancelIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            cancelClicked = PendingIntent.getActivity(context, requestCode + 1, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        answerIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        answerIntent.putExtra("app.intent.incoming_call", "accept");
        PendingIntent answerClicked;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            answerClicked = PendingIntent.getActivity(context, requestCode, answerIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            answerClicked = PendingIntent.getActivity(context, requestCode, answerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (avatar != null && !avatar.isRecycled()) {
            builder.setLargeIcon(avatar);
        }
        builder.notification.icon = notificationIcon;
        builder.contentTitle = NotificationBuilder.limitLength(contentTitle);
        builder.contentText = NotificationBuilder.limitLength(contentText);

        // decline and accept action icons
        builder.addAction(2131231331, cancelClicked, context.getString(R.string.button_cancel));
        builder.addAction(2131231299, answerClicked, context.getString(R.string.accept_button));

        builder.contentIntent = answerClicked;

        // Ongoing stops the user from swiping it away, and alert-once keeps later updates from
        // alerting again.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);

        builder.color = ((Context)context).getResources().getColor(R.color.appGreen);

        AppLog.logger.debug("buildIncomingCallNotification()", new Object[0]);

        // Low priority and the call category; the expanded style repeats the length-limited title
        // and text.
        builder.priority = Notification.PRIORITY_LOW;
        builder.category = "call";
        ExpandedTextStyle bigStyle = new ExpandedTextStyle(0);
        bigStyle.title = NotificationBuilder.limitLength(contentTitle);
        bigStyle.text = NotificationBuilder.limitLength(contentText);
        builder.setStyle(bigStyle);

        Notification notification = builder.build();

        AppLog.logger.debug("buildIncomingCallNotification()");
        return notification;
    }

    /**
     * Builds the ongoing-call notification. Tapping it opens RootActivity; it has no large icon
     * and no actions, and it blinks a green light 500 ms on and 500 ms off.
     */
    public final Notification buildOngoingCallNotification() {
        Intent keyIntent = new Intent(context, RootActivity.class);
        keyIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        PendingIntent pending;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pending = PendingIntent.getActivity(context, 0, keyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pending = PendingIntent.getActivity(context, 0, keyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationBuilder builder = new NotificationBuilder(context, channelId);

        builder.contentIntent = pending;
        builder.notification.icon = notificationIcon;

        builder.contentTitle = NotificationBuilder.limitLength(contentTitle);
        builder.contentText = NotificationBuilder.limitLength(contentText);

        //Color Notification
        builder.color = ((Context)context).getResources().getColor(R.color.appGreen);
        //notification light
        builder.setLights(Color.GREEN, 500, 500);

        Notification notification = builder.build();
        // FLAG_ONGOING_EVENT is ORed into the built notification, so the flags that build already
        // set are kept.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        return notification;
    }

    /**
     * Posts the missed-call notification under ID 10003 through the notification manager, not as a
     * foreground notification. Unlike the call paths, the title is the missed-call string and the
     * text is the contact name or number. Exceptions from the contact lookup are not caught here.
     */
    public final void showMissedCallNotification(String number) {
        Bitmap avatar = defaultAvatar;
        Context context = this.context;
        String contactName = ContactLookup.getContactName(context, number);
        Bitmap tempAvatar = ContactLookup.getContactPhoto(context, number);
        Bitmap source = tempAvatar == null || tempAvatar.isRecycled() ? avatar : tempAvatar;
        Bitmap circular;
        try {
            circular = ImageLoader.getCircularBitmap(source);
        } catch (Exception e) {
            AppLog.logger.warn(e, "Error creating circular image for notification", new Object[0]);
            // On failure the uncropped default avatar is used; a null crop result also falls back
            // to it at the updateContent call.
            circular = avatar;
        }

        this.updateContent(context.getString(R.string.missed_call),
                contactName != null ? contactName : number, circular != null ? circular : avatar);
        this.notificationManager.notify(10003, this.buildCallNotification(1));
    }

    /**
     * Opens RootActivity with single-top and clear-top, so an existing RootActivity is reused and
     * any activities above it are closed. missedCall 0 adds the extra hi=im, and any other value
     * adds missed=missed. The two branches below differ only in whether the large icon is set, and
     * the ticker joins title and text with " : ".
     */
    public final Notification buildCallNotification(int missedCall) {
        Intent intent = new Intent(this.context, RootActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (missedCall == 0) {
            intent.putExtra("hi", "im");
        } else {
            intent.putExtra("missed", "missed");
        }

        PendingIntent pending;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Uses request code 0 and RootActivity, as buildOngoingCallNotification does.
            // PendingIntent matching ignores extras and intent flags, so FLAG_UPDATE_CURRENT
            // updates that same PendingIntent with these extras.
            pending = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pending = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationBuilder builder = new NotificationBuilder(this.context, this.channelId);
        if (this.avatar != null && !this.avatar.isRecycled()) {
            builder.contentIntent = pending;
            builder.setLargeIcon(this.avatar);
            builder.notification.icon = this.notificationIcon;
            builder.contentTitle = NotificationBuilder.limitLength(this.contentTitle);
            builder.contentText = NotificationBuilder.limitLength(this.contentText);
            builder.notification.tickerText = NotificationBuilder.limitLength(this.contentTitle + " : " + this.contentText);
            builder.color = ((Context)(this.context)).getResources().getColor(R.color.appGreen);
            builder.setLights(-16711936, 500, 500);
        } else {
            builder.contentIntent = pending;
            builder.notification.icon = this.notificationIcon;
            builder.contentTitle = NotificationBuilder.limitLength(this.contentTitle);
            builder.contentText = NotificationBuilder.limitLength(this.contentText);
            builder.notification.tickerText = NotificationBuilder.limitLength(this.contentTitle + " : " + this.contentText);
            builder.color = ((Context)this.context).getResources().getColor(R.color.appGreen);
            builder.setLights(-16711936, 500, 500);
        }

        Notification contentIntent = builder.build();
        // Fixed masks are ORed into defaults and flags after build, adding to the bits build
        // already set.
        contentIntent.defaults |= 3;
        contentIntent.flags |= 17;
        return contentIntent;
    }

}
