/*
 * Handles the buttons of the invite dialog on the friends screen. Id 0 collects one phone number
 * per selected contact and broadcasts an in-app SMS request. Id 1 collects one email per contact
 * and starts a send intent. Both close the activity afterwards. Any other id only removes managed
 * dialog 102.
 */
package app.dialer.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.InviteFriendsActivity;
import com.elvalio.itelmobiledialer.util.ContactLookup;

import intents.IntentFactory;
import logging.AppLog;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class InviteDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final InviteFriendsActivity activity;

    public InviteDialogClickListener(InviteFriendsActivity inviteFriendsActivity, int i) {
        this.actionId = i;
        this.activity = inviteFriendsActivity;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                // The selection is read from the activity when the button is clicked, not when the
                // listener is built.
                ArrayList<Long> arrayList = this.activity.selectedContactIds;
                ArrayList arrayList2 = new ArrayList();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    long contactId = arrayList.get(i2);
                    Pattern pattern = ContactLookup.pattern;
                    Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                    String[] projection = {"_id", "contact_id", "data1", "data2"};
                    String selection = IntentFactory.wrap(contactId, "contact_id = '", "'");
                    // Rows are sorted by data1. The "first" number is therefore the lowest in
                    // localized order, for example "+1 ..." before "555 ...", not the contact's
                    // primary number.
                    Cursor cursor = this.activity.getContentResolver().query(uri, projection, selection, null, "data1 COLLATE LOCALIZED ASC");
                    AppLog.logger.debug(" %s", new Object[]{cursor.getCount()});
                    int numberColumn = cursor.getColumnIndexOrThrow("data1");
                    // Only the first phone number of the contact is used.
                    String number;
                    if (cursor.moveToNext()) {
                        number = cursor.getString(numberColumn);
                    } else {
                        number = null;
                    }
                    // The cursor is closed inside the loop, so only one query result is open at a
                    // time.
                    cursor.close();
                    // Contacts with no phone row are dropped. Example: with three contacts
                    // selected and one without a number, the recipient array has 2 entries.
                    if (number != null) {
                        arrayList2.add(number);
                    }
                }
                // With no numbers at all, nothing is broadcast, but the activity still finishes
                // below.
                if (arrayList2.size() != 0) {
                    String[] strArr2 = new String[arrayList2.size()];
                    arrayList2.toArray(strArr2);
                    // The "to1" extra carries all recipients in one array, and "compose" carries
                    // the message text.
                    Intent intent = IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "sendsms", "");
                    intent.putExtra("to1", strArr2);
                    // Every occurrence of "name" in the SMS text is replaced with the app name.
                    // For example, "Try name now" becomes "Try " followed by the app name and "
                    // now".
                    intent.putExtra("compose", this.activity.getString(com.elvalio.itelmobiledialer.dialer.R.string.sms_content).replaceAll("name", this.activity.getString(com.karumi.dexter.R.string.app_name)));
                    // The local broadcast reaches only receivers registered in this app's process.
                    LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
                }
                // Finishing runs whether or not a message was sent.
                this.activity.finish();
                return;
            case 1:
                ArrayList<Long> arrayList3 = this.activity.selectedContactIds;
                ArrayList arrayList4 = new ArrayList();
                for (int i3 = 0; i3 < arrayList3.size(); i3++) {
                    // Contacts for which the lookup returns no email are skipped, just like
                    // contacts without a phone number above.
                    String email = ContactLookup.getEmailAddress(this.activity, arrayList3.get(i3));
                    if (email != null) {
                        arrayList4.add(email);
                    }
                }
                if (arrayList4.size() != 0) {
                    String[] strArr3 = new String[arrayList4.size()];
                    arrayList4.toArray(strArr3);
                    // A single SEND intent goes to all recipients through the EMAIL extra. The
                    // body uses the same name-substituted SMS text.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("plain/text");
                    intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(com.elvalio.itelmobiledialer.dialer.R.string.email_subject));
                    intent.putExtra("android.intent.extra.TEXT", this.activity.getString(com.elvalio.itelmobiledialer.dialer.R.string.sms_content).replaceAll("name", this.activity.getString(com.karumi.dexter.R.string.app_name)));
                    intent.putExtra("android.intent.extra.EMAIL", strArr3);
                    this.activity.startActivity(intent);
                }
                this.activity.finish();
                return;
            default:
                // Removes managed dialog 102 without finishing the activity.
                this.activity.removeDialog(102);
                return;
        }
    }
}
