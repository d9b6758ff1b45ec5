package com.ironsource.environment.thread;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.h0_2;

import app.bridge.MultiAdapterListener;
import app.core.EntityInserter;
import app.db.MoneyTransferHistoryItem;
import app.dialer.ui2.NativeAdDismissListener;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import database.MessageEntry;

import db.Connection;

import entity.MobileMoneyLog;
import entity.Notification;
import entity.TopupLog;

import kotlin.jvm.functions.Function0;

import logging.AppLog;

import phonebook.PhonebookDatabase;
import phonebook.TopUpRecord;

/**
 * R8-merged runnables. 22, 23, 24: store a finished top-up, a pushed inbox message or a sent money
 * transfer and tell the watching screens; 9, 26, 27: UI steps of the call log's banner and the dial pad.
 */
public final class c_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final Object arg;

    public c_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                TopUpRecord record = (TopUpRecord) arg;
                TopupLog row = new TopupLog();
                row.topupId = record.referenceId;
                row.number = record.mobile;
                row.amount = record.details;
                row.status = record.value;
                row.date = record.timestamp;
                insert(8, row, PhonebookDatabase.TOP_UP_LOG_SOURCE);
                return;
            }
            case 23: {
                MessageEntry entry = (MessageEntry) arg;
                Notification row = new Notification();
                row.number = entry.title;
                row.messageContent = entry.body;
                row.date = entry.time;
                row.notification = entry.readStatus;
                row.messageType = entry.hasLink;
                insert(5, row, PhonebookDatabase.CONTENT_URI);
                // Once stored, the root screen counts it on its badge.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(((PhonebookDatabase) target).context)
                        .sendBroadcast(intents.IntentFactory.create("splash_intent", "show_tab_notification", ""));
                return;
            }
            case 24: {
                MoneyTransferHistoryItem item = (MoneyTransferHistoryItem) arg;
                MobileMoneyLog row = new MobileMoneyLog();
                row.transactionId = item.countryId;
                row.number = item.recipient;
                row.amount = item.amountText;
                row.status = item.transactionType;
                row.date = item.timestamp;
                insert(4, row, PhonebookDatabase.MONEY_TRANSFER_LOG_SOURCE);
                return;
            }
            case 26: {
                // The dial pad's last dialled number, put in the empty number field.
                String last = (String) arg;
                if (last.length() != 0) {
                    EditText number = ((Activity) target).findViewById(R.id.dialpad_number);
                    number.setText(last);
                    number.setSelection(last.length());
                }
                return;
            }
            case 9:
                // The call log's banner has loaded or failed; its callback runs while the list is shown.
                if (((h0_2) target).isAdded()) {
                    ((Function0<?>) arg).invoke();
                }
                return;
            case 27: {
                // The dial pad's native ad, shown in a dialog below the exit question while that is
                // open, until closed or replaced by the refresh.
                ITelMobileDialerGUI gui = (ITelMobileDialerGUI) ((MultiAdapterListener) target).getTarget();
                NativeAd ad = (NativeAd) arg;
                Dialog exit = gui.exitDialog;
                if (gui.isFinishing() || gui.isDestroyed() || !exit.isShowing()) {
                    ad.destroy();
                    return;
                }
                gui.currentNativeAd = ad;
                NativeAdView view = (NativeAdView) gui.getLayoutInflater().inflate(R.layout.phonebook_native_ad_row, null);
                TextView headline = view.findViewById(R.id.ad_headline), body = view.findViewById(R.id.ad_body),
                        action = view.findViewById(R.id.ad_call_to_action);
                headline.setText(ad.getHeadline());
                body.setText(ad.getBody());
                action.setText(ad.getCallToAction());
                ImageView icon = view.findViewById(R.id.ad_icon);
                icon.setImageDrawable(ad.getIcon() == null ? null : ad.getIcon().getDrawable());
                view.setHeadlineView(headline);
                view.setBodyView(body);
                view.setCallToActionView(action);
                view.setIconView(icon);
                view.registerNativeAd(ad, null);
                Dialog dialog = new Dialog(gui);
                dialog.setContentView(view);
                // At the bottom, undimmed and without focus, so the exit question and its buttons
                // stay seen and answered; the ad closes with the exit dialog.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                exit.setOnDismissListener(closed -> dialog.dismiss());
                androidx.media.h_2 refresh = new androidx.media.h_2(gui, dialog);
                dialog.setOnDismissListener(new NativeAdDismissListener(gui, refresh, ad));
                dialog.show();
                gui.handler.postDelayed(refresh, 60000);
                return;
            }
            default:
                throw new IllegalStateException("c_2 kind " + kind);
        }
    }

    private void insert(int table, Object row, Uri uri) {
        PhonebookDatabase db = (PhonebookDatabase) target;
        try {
            androidx.room.util.a_2.o(db.database, false, true,
                    connection -> new EntityInserter(table).insertAndReturnId((Connection) connection, row));
            db.notifyChange(uri);
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }
}
