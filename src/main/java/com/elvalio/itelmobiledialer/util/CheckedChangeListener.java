package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import app.dialer.ui2.ContactViewHolder;
import app.dialer.ui2.ContactsAdapter;

// Kind 0: the update dialog's "don't ask again" box (target: Activity). Kind 1: a row's box in the
// invite list (target: ContactsAdapter), which keeps the ticked contact ids.
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) {
            ((Activity) target).getSharedPreferences("MobileDialer", 0).edit()
                    .putBoolean("check_update_automatically", !checked).apply();
            return;
        }
        View v = button;
        while (v != null && !(v.getTag() instanceof ContactViewHolder)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            return;
        }
        Long id = ((ContactViewHolder) v.getTag()).contactId;
        ContactsAdapter adapter = (ContactsAdapter) target;
        adapter.checkedIds.remove(id);
        if (checked) {
            adapter.checkedIds.add(id);
        }
    }
}
