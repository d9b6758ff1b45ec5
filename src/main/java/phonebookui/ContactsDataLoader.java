package phonebookui;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;
import com.elvalio.itelmobiledialer.util.ContactLookup;

import loadercontent.DataLoader;

import phonebook.PhonebookDatabase;

/** Kind 0: the starred contacts matching the search text. Kind 1: subscribers' presence rows. */
public final class ContactsDataLoader extends DataLoader {
    private final ContactsFragment fragment;
    private final int kind;
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();

    public ContactsDataLoader(ContactsFragment fragment, Context context, int kind) {
        super(context);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object loadInBackground() {
        Cursor cursor;
        if (kind == 0) {
            cursor = ContactLookup.favoriteCursor(context, fragment.searchText);
            if (cursor == null) return null;
            cursor.setNotificationUri(context.getContentResolver(), ContactsContract.Contacts.CONTENT_URI);
        } else {
            cursor = PhonebookDatabase.getInstance(context).queryPresence();
            cursor.setNotificationUri(context.getContentResolver(), PhonebookDatabase.SUBSCRIBER_URI);
        }
        cursor.getCount();
        cursor.registerContentObserver(observer);
        return cursor;
    }
}
