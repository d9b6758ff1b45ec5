package com.elvalio.itelmobiledialer.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.room.util.a_2;

import com.elvalio.itelmobiledialer.dialer.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import start.AppTestRunner;
import start.Poll;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.core.EntityInserter;
import db.Connection;
import entity.CallLog;
import phonebook.PhonebookDatabase;

/** The call-log tab lists the `log` table; a selected row and then all rows are deleted. */
@RunWith(AppTestRunner.class)
public class CallLogScreenTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 250, 20, Duration.ZERO);
    }

    @Test
    public void listsCallsAndDeletesSelectedThenAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhonebookDatabase phonebook = PhonebookDatabase.getInstance(app);
        for (String number : new String[]{"5551", "5552"}) {
            CallLog call = new CallLog();
            call.number = number;
            call.type = 2;
            call.date = number.equals("5551") ? 1000 : 2000;
            call.duration = 30;
            a_2.o(phonebook.database, false, true, c -> new EntityInserter(0).insertAndReturnId((Connection) c, call));
        }

        CallLogActivity activity = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        CallLogFragment fragment = (CallLogFragment) activity.getSupportFragmentManager().findFragmentByTag("calllog");
        waitFor(() -> fragment.callLogAdapter.getCount() == 2);
        View newest = fragment.callLogAdapter.getView(0, null, fragment.listView);
        assertEquals("5552", ((TextView) newest.findViewById(R.id.call_log_name)).getText().toString());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        assertTrue(fragment.editMode);
        ((CheckBox) newest.findViewById(R.id.call_log_select)).setChecked(true);
        fragment.rootView.findViewById(R.id.take_action).performClick();
        waitFor(() -> fragment.callLogAdapter.getCount() == 1);
        View left = fragment.callLogAdapter.getView(0, null, fragment.listView);
        assertEquals("5551", ((TextView) left.findViewById(R.id.call_log_name)).getText().toString());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        fragment.selectAllCheckBox.performClick();
        fragment.rootView.findViewById(R.id.take_action).performClick();
        waitFor(() -> fragment.callLogAdapter.getCount() == 0);
    }
}
