// Stand-in for Material Components DateFormatTextWatcher under its R8 name: a = the layout,
// c = the date format, a() = the invalid-date callback.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public abstract class h_2 {
    public TextInputLayout a;
    public DateFormat c;

    public abstract void a();
}
