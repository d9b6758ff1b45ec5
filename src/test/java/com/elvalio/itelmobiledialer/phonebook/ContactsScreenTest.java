package com.elvalio.itelmobiledialer.phonebook;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.k_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import start.AppTestRunner;
import start.FakeContacts;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** The contacts tab lists the phone's contacts, filters them by search, shows the starred ones and the presence of subscribers. */
@RunWith(AppTestRunner.class)
public class ContactsScreenTest {

    /** Two contacts; Bob is starred and has number 1002. Answers the list, its search filter, the starred query and phone lookups. */
    public static final class Contacts extends FakeContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPathSegments().get(0).equals("phone_lookup")) {
                MatrixCursor bob = new MatrixCursor(projection);
                if (uri.getLastPathSegment().equals("1002")) {
                    bob.addRow(new Object[]{projection[0].equals("_id") ? 2L : projection[0].equals("display_name") ? "Bob" : null});
                }
                return bob;
            }
            String[] columns = {"_id", "display_name", "lookup", "photo_thumb_uri"};
            MatrixCursor cursor = new MatrixCursor(columns);
            String filter = uri.getPathSegments().size() > 2 ? uri.getLastPathSegment().toLowerCase() : "";
            boolean starredOnly = selection != null && selection.contains("starred");
            if ("alice".contains(filter) && !starredOnly) cursor.addRow(new Object[]{1L, "Alice", "a", null});
            if ("bob".contains(filter)) cursor.addRow(new Object[]{2L, "Bob", "b", null});
            return cursor;
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 250, 20, Duration.ZERO);
    }

    private static String name(ContactsFragment fragment, int position) {
        return ((TextView) fragment.contactsAdapter.getView(position, null, fragment.g)
                .findViewById(R.id.contact_name)).getText().toString();
    }

    @Test
    public void listsSearchesAndShowsFavourites() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        PhoneBookActivity activity = Robolectric.buildActivity(PhoneBookActivity.class).setup().get();
        ContactsFragment fragment = (ContactsFragment) activity.getSupportFragmentManager().findFragmentByTag("contacts");
        waitFor(() -> fragment.contactsAdapter.getCount() == 2);
        assertEquals("Alice", name(fragment, 0));
        assertEquals(2, fragment.sectionEntries.size());

        fragment.searchEditText.setText("bo");
        waitFor(() -> fragment.contactsAdapter.getCount() == 1);
        assertEquals("Bob", name(fragment, 0));

        fragment.searchEditText.setText("");
        fragment.contactType = ContactsFragment.ContactType.favorite;
        fragment.getLoaderManager().restartLoader(0, fragment);
        waitFor(() -> fragment.contactsAdapter.getCount() == 1);
        assertEquals("Bob", name(fragment, 0));
    }

    @Test
    public void presenceShowsOnTheContactOfAUserSubscribedTo() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        SwitchReplacement sw = new SwitchReplacement();
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "5.00", "USD");
        sw.addAccount("1002", "other", "5.00", "USD").presence = "open";
        Online.startSwitch(sw, "1001", "secret");
        ServiceController<DialerService> service = Online.startDialer(sw);
        try {
            PhoneBookActivity activity = Robolectric.buildActivity(PhoneBookActivity.class).setup().get();
            ContactsFragment fragment = (ContactsFragment) activity.getSupportFragmentManager().findFragmentByTag("contacts");
            waitFor(() -> fragment.contactsAdapter.getCount() == 2);
            assertEquals(View.GONE, presence(fragment, 1));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                    new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("send_subscription", "1002"));
            waitFor(() -> presence(fragment, 1) == View.VISIBLE && ((k_2) fragment.presenceMap.get(2L)).c == 1);
        } finally {
            Online.stop(service, sw);
        }
    }

    private static int presence(ContactsFragment fragment, int position) {
        return fragment.contactsAdapter.getView(position, null, fragment.g).findViewById(R.id.presence).getVisibility();
    }
}
