package com.elvalio.itelmobiledialer.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;
import java.util.regex.Pattern;

// Lookups in the system contacts by phone number.
public final class ContactLookup {
    // What is stripped from a number: everything but digits and "+".
    public static final Pattern pattern = Pattern.compile("[^+0-9]");

    private static String phoneLookup(Context context, String number, String column) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getContactName(Context context, String number) {
        return phoneLookup(context, number, ContactsContract.PhoneLookup.DISPLAY_NAME);
    }

    // The contact's id, or 0 if the number has none.
    public static long getContactId(Context context, String number) {
        String id = phoneLookup(context, number, ContactsContract.PhoneLookup._ID);
        return id == null ? 0 : Long.parseLong(id);
    }

    public static Uri getPhotoUri(Context context, String number) {
        String uri = phoneLookup(context, number, ContactsContract.PhoneLookup.PHOTO_URI);
        return uri == null ? null : Uri.parse(uri);
    }

    public static Bitmap getContactPhoto(Context context, String number) {
        long id = getContactId(context, number);
        if (id == 0) {
            return null;
        }
        try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id))) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getEmailAddress(Context context, long contactId) {
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // The number of a picked phone row (a Phone content URI).
    public static String getPhoneNumber(Context context, Uri data) {
        try (Cursor c = context.getContentResolver().query(data,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatNumber(Context context, String number) {
        return pattern.matcher(number).replaceAll("");
    }

    public static boolean isFavorite(Context context, String contactId) {
        try (Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.STARRED}, ContactsContract.Contacts._ID + " = ?",
                new String[]{contactId}, null)) {
            return c != null && c.moveToFirst() && c.getInt(0) == 1;
        }
    }

    // Starred contacts whose name contains query (all of them for an empty query), by name.
    public static Cursor favoriteCursor(Context context, String query) {
        String selection = ContactsContract.Contacts.STARRED + " = 1";
        String[] args = null;
        if (query != null && !query.isEmpty()) {
            selection += " AND " + ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?";
            args = new String[]{"%" + query + "%"};
        }
        return context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI},
                selection, args, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
    }
}
