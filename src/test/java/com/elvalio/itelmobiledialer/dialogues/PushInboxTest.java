package com.elvalio.itelmobiledialer.dialogues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.NotificationActivity;
import com.elvalio.itelmobiledialer.dialer.R;
import com.ironsource.environment.thread.c_2;

import database.MessageEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import start.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import phonebook.PhonebookDatabase;

/** A push message as RootActivity handles it: stored in the inbox, alerted, then listed. */
@RunWith(AppTestRunner.class)
public class PushInboxTest {

    @Test
    public void pushMessageIsAlertedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageEntry entry = new MessageEntry();
        entry.title = "Offer";
        entry.body = "Cheap calls today";
        entry.time = System.currentTimeMillis();
        entry.hasLink = 1;
        new c_2(23, PhonebookDatabase.getInstance(app), entry).run();

        Intent intent = new Intent(app, DialogActivity.class)
                .putExtra("KEY_DIALOG_TYPE", DialogActivity.DialogType.MESSAGE_FROM_FCM)
                .putExtra("KEY_DIALOG_MESSAGE", entry.body)
                .putExtra("KEY_DIALOG_TITLE", entry.title)
                .putExtra("KEY_DIALOG_LINK", "https://example.com/offer");
        DialogActivity alertScreen = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Offer", shadowOf(alert).getTitle().toString());
        assertEquals("Cheap calls today\nhttps://example.com/offer", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(alertScreen.isFinishing());

        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = inbox.findViewById(android.R.id.list);
        for (int i = 0; i < 250 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Offer", ((TextView) row.findViewById(R.id.from)).getText().toString());
        assertEquals("Cheap calls today", ((TextView) row.findViewById(R.id.message_body)).getText().toString());
    }
}
