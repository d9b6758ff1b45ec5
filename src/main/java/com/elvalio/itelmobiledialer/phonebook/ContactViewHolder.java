package com.elvalio.itelmobiledialer.phonebook;

import android.widget.ImageButton;
import android.widget.TextView;

/** The views of one number row on the details screen, and the number it shows. */
public final class ContactViewHolder {
    public TextView nameView;
    public TextView numberView;
    public ImageButton callButton;
    public ImageButton messageButton;
    public String contactKey;
}
