package phonebookui;

import android.view.ViewTreeObserver;

import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;

/** Once the contacts screen is laid out, draws the side index for sections loaded before. */
public final class ContactsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final ContactsFragment fragment;

    public ContactsPreDrawListener(ContactsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        fragment.mainWindow.getViewTreeObserver().removeOnPreDrawListener(this);
        if (fragment.sectionEntries != null) fragment.sideIndex.setSectionEntries(fragment.sectionEntries);
        return true;
    }
}
