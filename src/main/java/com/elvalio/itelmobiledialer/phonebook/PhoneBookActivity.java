package com.elvalio.itelmobiledialer.phonebook;

import android.os.Bundle;

import androidx.fragment.app.a_2;

import com.elvalio.itelmobiledialer.util.BaseActivity;

import xyz.lanreria.audioplayers.player.i;

/** The contacts tab of the root screen: hosts ContactsFragment. */
public class PhoneBookActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().a(new i(this, 1), this);
        new a_2(getSupportFragmentManager()).g(android.R.id.content, new ContactsFragment(), "contacts").d(false);
    }
}
