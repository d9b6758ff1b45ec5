package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

/** The contacts list's A-Z side index: one letter per section, spread over its height. */
public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One {letter, first list position} entry per initial, "#" for names not starting with a letter. */
    public ArrayList buildSectionEntries(Cursor cursor) {
        ArrayList<Object[]> entries = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        int column = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        for (int i = 0; cursor.moveToPosition(i); i++) {
            String name = cursor.getString(column);
            String letter = name == null || name.isEmpty() || !Character.isLetter(name.charAt(0))
                    ? "#" : name.substring(0, 1).toUpperCase();
            if (seen.add(letter)) entries.add(new Object[]{letter, i});
        }
        return entries;
    }

    public void setSectionEntries(ArrayList entries) {
        removeAllViews();
        for (Object entry : entries) {
            TextView letter = new TextView(getContext());
            letter.setText((String) ((Object[]) entry)[0]);
            letter.setGravity(Gravity.CENTER);
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }
}
