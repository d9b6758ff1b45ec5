/*
 * Binds contact cursor rows to invite rows that show a name, a checkbox and a photo. newView
 * inflates a row and stores a ContactViewHolder as its tag. bindView reads that tag back, fills in
 * the name and the checked state, and loads the photo. checkedIds is the shared selection: a row
 * appears checked only when its contact id is in that list.
 */
package app.dialer.ui2;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.InviteFriendsActivity;
import com.elvalio.itelmobiledialer.dialer.R;

import adapter.BaseCursorAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public final class ContactsAdapter extends BaseCursorAdapter {
    /**
     * Contact ids are tested with contains on a boxed long. Entries must therefore be Long: an
     * Integer 5 never equals the Long 5.
     */
    public ArrayList checkedIds;
    public final InviteFriendsActivity activity;

    public ContactsAdapter(InviteFriendsActivity inviteFriendsActivity) {
        super(inviteFriendsActivity, false);
        this.checkedIds = null;
        this.activity = inviteFriendsActivity;
        // Replaced with an empty list, so bindView's contains check never runs on null.
        this.checkedIds = new ArrayList();
    }

    // Compares the first letter of this row's name with the previous row's; the cursor position is restored.
    public static void checkSectionHeader(Cursor cursor) {
        // The current row is saved first because the method moves the cursor back one row to read
        // the previous name.
        int position = cursor.getPosition();
        String string = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
        String str = "";
        // At row 0, moveToPosition(-1) fails, so str stays empty and the comparison below is
        // skipped.
        if (cursor.moveToPosition(position - 1)) {
            str = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
        }
        // Moving back is required because bindView reads the same row from this cursor right after
        // this call returns.
        cursor.moveToPosition(position);
        if (string != null && !string.isEmpty() && str != null && !str.equalsIgnoreCase("")) {
            // Rows whose name or previous name is missing or empty skip the comparison.
            string.toUpperCase(Locale.ENGLISH).substring(0, 1).equalsIgnoreCase(str.toUpperCase().substring(0, 1));
        }
    }

    @Override // android.widget.ListAdapter
    public final boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row instead of treating every row
        // as enabled.
        return false;
    }

    @Override // app.widget.CursorListAdapter
    public final void bindView(View view, Cursor cursor) {
        if (cursor != null) {
            checkSectionHeader(cursor);
            // The holder comes from the setTag call in newView; a row view made anywhere else
            // would have no holder here.
            ContactViewHolder contactViewHolder = (ContactViewHolder) view.getTag();
            String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
            long contactId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            String photoId = cursor.getString(cursor.getColumnIndexOrThrow("photo_id"));
            contactViewHolder.contactId = contactId;
            contactViewHolder.name.setText(name);
            // Example: if checkedIds holds Long 42 and this row's _id is 42, the box is shown
            // checked. Otherwise it is cleared, which also resets a reused row.
            if (this.checkedIds.contains(contactId)) {
                contactViewHolder.checkBox.setChecked(true);
            } else {
                contactViewHolder.checkBox.setChecked(false);
            }
            // A new listener is attached on every bind because the checkbox belongs to a row view
            // that is reused for other contacts.
            contactViewHolder.checkBox.setOnCheckedChangeListener(new com.elvalio.itelmobiledialer.util.CheckedChangeListener(this, 1));
            // Photo mode 2 shows the placeholder on every row, even for contacts that have a
            // photo.
            if (InviteFriendsActivity.settings.photoMode == 2) {
                contactViewHolder.image.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.person));
                return;
            }
            // A null photo_id means no stream is opened and the placeholder is shown.
            if (photoId == null) {
                contactViewHolder.image.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.person));
                return;
            }
            InputStream photoStream = null;
            try {
                // The photo is looked up through the contact URI built from _id, not through
                // photo_id. Exceptions from opening or decoding are caught here so that binding
                // still returns.
                photoStream = ContactsContract.Contacts.openContactPhotoInputStream(InviteFriendsActivity.context.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
                Bitmap decodeStream = BitmapFactory.decodeStream(photoStream);
                com.elvalio.itelmobiledialer.util.ImageLoader.showBitmap(contactViewHolder.image, decodeStream);
            } catch (Exception unused) {
            } finally {
                // The stream is closed whether decoding succeeded or threw, and a failed close is
                // ignored.
                if (photoStream != null) {
                    try {
                        photoStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    @Override // app.widget.CursorListAdapter
    public final View newView(Cursor cursor, ViewGroup viewGroup) {
        // Inflating with a null parent means the row's root layout parameters from XML are not
        // resolved against the list.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.invite_friends_row, (ViewGroup) null);
        ContactViewHolder contactViewHolder = new ContactViewHolder();
        contactViewHolder.name = (TextView) inflate.findViewById(R.id.tvName);
        contactViewHolder.checkBox = (CheckBox) inflate.findViewById(R.id.invite);
        contactViewHolder.image = (ImageView) inflate.findViewById(R.id.contact_image);
        contactViewHolder.rootView = inflate;
        // Runs the same previous-row check as bindView, at the cursor's current row, before the
        // tag is set.
        checkSectionHeader(cursor);
        inflate.setTag(contactViewHolder);
        return inflate;
    }
}
