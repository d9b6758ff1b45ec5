package com.elvalio.itelmobiledialer.phonebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import start.AppTestRunner;
import start.FakeContacts;

/** The details screen lists a contact's numbers, the call button sends `startcall` with the digits, the star toggles. */
@RunWith(AppTestRunner.class)
public class ShowDetailsTest {

    public static final class Phones extends FakeContacts {
        static String starred = "0";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "data1": row[i] = "+1 (555) 010-0199"; break;
                    case "display_name": row[i] = "Bob"; break;
                    case "data2": row[i] = 2; break;
                    case "starred": row[i] = starred; break;
                    default: row[i] = "0";
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            starred = values.getAsString("starred");
            return 1;
        }
    }

    @Test
    public void callButtonSendsStartcallWithDigits() throws Exception {
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        Intent start = new Intent().putExtra("id", 2L).putExtra("name", "Bob");
        ShowDetailsActivity activity = Robolectric.buildActivity(ShowDetailsActivity.class, start).setup().get();
        for (int i = 0; i < 250 && activity.getNumbersAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.getNumbersAdapter().getCount());

        ArrayList<String> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getStringExtra("startcall"));
            }
        }, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
        View row = activity.getNumbersAdapter().getView(0, null, activity.getNumbersList());
        row.findViewById(R.id.call_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15550100199", sent.get(0));
        assertTrue(activity.getNumbersList().getVisibility() == View.VISIBLE);

        activity.viewModel().toggleFavorite();
        for (int i = 0; i < 250 && !Boolean.TRUE.equals(activity.viewModel().getFavoriteView().getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", Phones.starred);
        assertEquals(Boolean.TRUE, activity.viewModel().getFavoriteView().getValue());
    }
}
