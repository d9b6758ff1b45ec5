package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

// Opens the system picker for a contact's phone number; the caller's onActivityResult gets the
// row (ContactLookup.getPhoneNumber reads it).
public final class ContactsPicker {
    private static final ContactsPicker instance = new ContactsPicker();

    public static ContactsPicker getInstance() {
        return instance;
    }

    private static Intent intent() {
        return new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    }

    public void pickContact(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(), requestCode);
    }

    public void pickContact(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(), requestCode);
    }
}
