package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import start.AppTestRunner;
import start.FakeContacts;

/** The app's call and chat rows in the system Contacts app open the root screen, which calls or chats. */
@RunWith(AppTestRunner.class)
public class ContactsAppActionTest {

    /** Data rows 1 (the app's call action) and 2 (its chat action) for one number. */
    public static final class DataRows extends FakeContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"mimetype", "data1", "data2", "data3", "display_name"});
            String kind = uri.getLastPathSegment().equals("1") ? "call" : "im";
            cursor.addRow(new Object[]{"vnd.android.cursor.item/com.elvalio.itelmobiledialer.mimetype_" + kind,
                    "8801712345678", "Alice", "Call 8801712345678", "Alice"});
            return cursor;
        }
    }

    @Test
    public void callAndChatRowsReachTheCommandBus() {
        Robolectric.setupContentProvider(DataRows.class, ContactsContract.AUTHORITY);
        List<String> commands = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (String key : new String[]{"startcall", "startims"}) {
                    if (intent.hasExtra(key)) commands.add(key + " " + intent.getStringExtra(key));
                }
            }
        }, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
        RootActivity.splashEnabled = false;
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class).setup();
        for (int row = 1; row <= 2; row++) {
            root.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.contacts/data/" + row)));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("startcall 8801712345678", "startims 8801712345678"), commands);
        root.pause().stop().destroy();
    }
}
