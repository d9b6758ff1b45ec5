package com.elvalio.itelmobiledialer.sms;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads2.DialogClickHandler;
import app.calllog.listeners.FunctionObserverAdapter;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.sms.viewmodel.ContactNumber;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ContactLookup;

import intents.IntentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS compose screen: recipients typed, picked from the contacts or given in the "to1" extra
 * are shown as rows (androidx.room.b_2 kind 18); the text goes out as a sendsms command.
 */
public class NewSMSActivity extends BaseActivity {
    private static final int PICK_CONTACT = 1;

    public final MutableLiveData<List<ContactNumber>> recipients = new MutableLiveData<>(new ArrayList<>());
    public ViewGroup showNumbers;
    public EditText numberText;
    public EditText smsMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sms);
        setTitle(R.string.title_new_sms);
        showNumbers = findViewById(R.id.show_numbers);
        numberText = findViewById(R.id.sms_number_text);
        smsMessage = findViewById(R.id.sms_message_text);
        findViewById(R.id.add_number).setOnClickListener(v -> addTypedNumber());
        findViewById(R.id.pick_contact).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT));
        findViewById(R.id.send_sms).setOnClickListener(v -> sendSms());
        recipients.e(this, new FunctionObserverAdapter(new androidx.room.b_2(this, 18), 0));
        String to = getIntent().getStringExtra("to1");
        if (to != null) addNumber(to);
    }

    public void addRecipient(ContactNumber contact) {
        List<ContactNumber> list = new ArrayList<>(recipients.getValue());
        for (ContactNumber c : list) {
            if (c.getNumber().equals(contact.getNumber())) return;
        }
        list.add(contact);
        recipients.setValue(list);
    }

    public void removeRecipient(int index) {
        List<ContactNumber> list = new ArrayList<>(recipients.getValue());
        list.remove(index);
        recipients.setValue(list);
    }

    /** Adds number (digits only) with its contact name, if any. */
    private void addNumber(String number) {
        String digits = number.replaceAll("\\D", "");
        if (digits.isEmpty()) return;
        String name = ContactLookup.getContactName(getApplicationContext(), number);
        addRecipient(new ContactNumber(name == null ? "" : name, digits));
    }

    private void addTypedNumber() {
        addNumber(numberText.getText().toString());
        numberText.setText("");
    }

    public void sendSms() {
        addTypedNumber();
        List<ContactNumber> list = recipients.getValue();
        String text = smsMessage.getText().toString();
        if (list.isEmpty() || text.isEmpty()) return;
        String[] to = new String[list.size()];
        for (int i = 0; i < to.length; i++) to[i] = list.get(i).getNumber();
        Intent intent = IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "sendsms", "");
        intent.putExtra("to1", to);
        intent.putExtra("compose", text);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    /** A picked contact with one number is added at once; with several, the user picks one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        ArrayList<String> numbers = new ArrayList<>();
        try (Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{String.valueOf(ContentUris.parseId(data.getData()))}, null)) {
            while (c != null && c.moveToNext()) numbers.add(c.getString(0));
        }
        if (numbers.size() == 1) {
            addNumber(numbers.get(0));
        } else if (numbers.size() > 1) {
            new AlertDialog.Builder(this).setItems(numbers.toArray(new String[0]),
                    new DialogClickHandler(3, numbers, this)).show();
        }
    }
}
