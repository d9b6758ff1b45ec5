package com.google.android.material.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;

/**
 * R8-merged listeners: a touch listener that lets the touch through (kind 2, the root screen's
 * more-page tab), or the contacts search field's watcher, which refilters the list.
 */
public final class h_2 implements View.OnTouchListener, TextWatcher {
    private final ContactsFragment fragment;

    public h_2(int kind) {
        fragment = null;
    }

    public h_2(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.applySearchText(s.toString());
    }
}
