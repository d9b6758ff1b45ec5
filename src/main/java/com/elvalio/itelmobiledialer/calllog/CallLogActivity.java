package com.elvalio.itelmobiledialer.calllog;

import android.os.Bundle;

import androidx.fragment.app.a_2;

import com.elvalio.itelmobiledialer.util.BaseActivity;

import xyz.lanreria.audioplayers.player.i;

/** The call-log tab of the root screen: hosts CallLogFragment. */
public class CallLogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().a(new i(this, 2), this);
        new a_2(getSupportFragmentManager()).g(android.R.id.content, new CallLogFragment(), "calllog").d(false);
    }
}
