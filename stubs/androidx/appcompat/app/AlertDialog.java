// Stand-in for androidx.appcompat (AlertDialog and its Builder; R8 names: Builder.a = the params, b = setPositiveButton(id, l), a() = create).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class AlertDialog extends i {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Params {
        final Context context;
        public int c;
        public Drawable d;
        public CharSequence e;
        public CharSequence g;
        CharSequence h;
        DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public boolean l = true;
        public DialogInterface.OnCancelListener m;
        public View q;

        Params(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        public final Params a;

        public Builder(Context context) {
            a = new Params(context);
        }

        public Builder setTitle(CharSequence title) {
            a.e = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.g = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a.l = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.h = text;
            a.i = listener;
            return this;
        }

        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(a.context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.j = text;
            a.k = listener;
            return this;
        }

        public AlertDialog a() {
            return create();
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(a.context);
            if (a.e != null) dialog.setTitle(a.e);
            if (a.g != null) dialog.setMessage(a.g);
            if (a.d != null) dialog.setIcon(a.d);
            if (a.c != 0) dialog.setIcon(a.c);
            if (a.q != null) dialog.setView(a.q);
            if (a.h != null) dialog.setButton(BUTTON_POSITIVE, a.h, a.i);
            if (a.j != null) dialog.setButton(BUTTON_NEGATIVE, a.j, a.k);
            dialog.setCancelable(a.l);
            dialog.setCanceledOnTouchOutside(a.l);
            dialog.setOnCancelListener(a.m);
            return dialog;
        }
    }
}
