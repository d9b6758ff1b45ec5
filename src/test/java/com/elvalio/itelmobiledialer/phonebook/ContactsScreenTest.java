package com.elvalio.itelmobiledialer.phonebook;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import start.AppTestRunner;
import start.FakeContacts;
import start.Poll;

/** The contacts tab lists the phone's contacts, filters them by search, and shows the starred ones. */
@RunWith(AppTestRunner.class)
public class ContactsScreenTest {

    /** Two contacts; Bob is starred. Answers the list, its search filter and the starred query. */
    public static final class Contacts extends FakeContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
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
}
