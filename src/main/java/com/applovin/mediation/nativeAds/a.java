package com.applovin.mediation.nativeAds;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/** R8-merged click listeners; kind 8: the contacts list's add button opens the phone's new-contact screen. */
public final class a implements View.OnClickListener {
    public a(Object target, int kind) {
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI));
    }
}
