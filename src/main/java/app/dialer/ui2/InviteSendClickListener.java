/*
 * Sends an invite to the one address typed into an EditText. Id 0 treats the text as a phone
 * number and broadcasts an in-app SMS request; any other id treats it as an email and starts a
 * send intent. Empty input sends nothing. Unlike the contact-list flow, the activity is not
 * finished and no "name" replacement is applied.
 */
package app.dialer.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialer.InviteFriendsActivity;
import com.elvalio.itelmobiledialer.dialer.R;

import intents.IntentFactory;

public final class InviteSendClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final InviteFriendsActivity activity;
    public final EditText text;

    public InviteSendClickListener(InviteFriendsActivity inviteFriendsActivity, EditText editText, int i) {
        this.actionId = i;
        this.activity = inviteFriendsActivity;
        this.text = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                // The text is read at click time and not trimmed, so a single space counts as
                // input and gets sent.
                String number = this.text.getText().toString();
                if (number.length() != 0) {
                    // A one-element array keeps the same "to1" shape used when inviting many
                    // contacts.
                    String[] strArr2 = {number};
                    Intent intent = IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "sendsms", "");
                    intent.putExtra("to1", strArr2);
                    intent.putExtra("compose", this.activity.getString(R.string.sms_content));
                    LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
                    return;
                }
                return;
            default:
                String email = this.text.getText().toString();
                if (email.length() != 0) {
                    String[] strArr3 = {email};
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("plain/text");
                    intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.email_subject));
                    // The email body uses email_content, while the SMS path uses sms_content.
                    intent.putExtra("android.intent.extra.TEXT", this.activity.getString(R.string.email_content));
                    intent.putExtra("android.intent.extra.EMAIL", strArr3);
                    this.activity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
