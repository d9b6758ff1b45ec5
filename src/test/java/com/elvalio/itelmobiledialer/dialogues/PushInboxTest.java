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
import com.elvalio.itelmobiledialer.dialer.RootActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import start.AppTestRunner;
import start.Poll;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import phonebook.PhonebookDatabase;

/** A push message opening the root screen: stored in the inbox, counted on the tab badge, alerted, then listed. */
@RunWith(AppTestRunner.class)
public class PushInboxTest {

    @Test
    public void pushMessageIsAlertedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A tapped push notification opens the root screen with the message's fields.
        RootActivity.splashEnabled = false;
        RootActivity root = Robolectric.buildActivity(RootActivity.class, new Intent(app, RootActivity.class)
                .putExtra("title", "Offer").putExtra("body", "Cheap calls today").putExtra("link", "https://example.com/offer")).setup().get();
        Intent intent;
        while (!DialogActivity.class.getName().equals((intent = shadowOf((android.app.Activity) root).getNextStartedActivity()).getComponent().getClassName())) {
        }
        DialogActivity alertScreen = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Offer", shadowOf(alert).getTitle().toString());
        assertEquals("Cheap calls today\nhttps://example.com/offer", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(alertScreen.isFinishing());
        Poll.until(() -> "1".equals(root.notificationBadge.getText().toString()), 250, 20, Duration.ZERO);
        assertEquals(View.VISIBLE, root.notificationBadge.getVisibility());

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
