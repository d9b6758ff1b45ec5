/*
 * Rebuilds the contact list for the view model's current contactType and searchQuery and posts it
 * to contacts. Favorites come from ContactLookup.favoriteCursor and are sorted in memory by name.
 * The all case queries the Contacts provider directly, with an optional name filter, and lets the
 * provider sort. Both branches read the id, display name and thumbnail URI into ContactItem,
 * turning a null name into an empty string.
 */
package com.elvalio.itelmobiledialer.phonebook.viewmodels

import android.app.Application
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import com.elvalio.itelmobiledialer.util.ContactLookup

suspend fun ContactsViewModel.reload() {
    val rows = when (contactType) {
        ContactsViewModel.ContactType.favorite -> {
            val app = getApplication<Application>()
            val q = searchQuery
            val list = ArrayList<ContactItem>()
            var c: android.database.Cursor? = null
            try {
                c = ContactLookup.favoriteCursor(app, q)
                // moveToFirst followed by do-while visits every row. A null or empty cursor leaves
                // the list empty.
                if (c != null && c.moveToFirst()) {
                    val idIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
                    val nameIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                    val photoIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
                    do {
                        list.add(ContactItem(
                            c.getLong(idIdx),
                            c.getString(nameIdx) ?: "",
                            c.getString(photoIdx)))
                    } while (c.moveToNext())
                }
            } finally {
                c?.close()
            }
            // compareBy on the name uses plain String order, so case matters: "Zoe" sorts before
            // "bob" because 'Z' is 90 and 'b' is 98.
            list.sortedWith(compareBy { it.name })
        }
        ContactsViewModel.ContactType.all -> {
            val app = getApplication<Application>()
            val resolver = app.contentResolver
            val query = searchQuery
            val proj = arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
            // A non-empty query goes through the filter URI, encoded so that "Ann Lee" becomes
            // "Ann%20Lee". An empty or null query lists all contacts.
            val uri = if (!TextUtils.isEmpty(query)) {
                Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI,
                    Uri.encode(query))
            } else {
                ContactsContract.Contacts.CONTENT_URI
            }
            // Keeps only contacts that have a non-null, non-empty display name and at least one
            // phone number.
            val selection = "((${ContactsContract.Contacts.DISPLAY_NAME} NOT NULL) AND " +
                "(${ContactsContract.Contacts.HAS_PHONE_NUMBER}=1) AND " +
                "(${ContactsContract.Contacts.DISPLAY_NAME} != '' ))"
            val list = ArrayList<ContactItem>()
            // use closes the cursor even if reading throws. A null cursor skips reading and leaves
            // the list empty. Here the provider sorts by display name in locale order, unlike the
            // in-memory sort of the favorite branch.
            resolver.query(uri, proj, selection, null,
                ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC")
                ?.use { c ->
                    val idIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
                    val nameIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                    val photoIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
                    // The cursor starts before the first row, so moveToNext alone visits each row.
                    while (c.moveToNext()) {
                        list.add(ContactItem(
                            c.getLong(idIdx), c.getString(nameIdx) ?: "",
                            c.getString(photoIdx)))
                    }
                }
            list
        }
    }
    contacts.postValue(rows)
}
