package com.adcolony.sdk;

import android.app.Activity;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.R;

/** R8-merged runnables; kind 18 shows the dial pad's rate and talk time. */
public final class a_2 implements Runnable {
    private final Object target;
    private final String time, rate;
    private final int kind;

    public a_2(Object target) {
        this(target, null, null, -1, false);
    }

    public a_2(Object target, String time, String rate, int kind, boolean flag) {
        this.target = target;
        this.time = time;
        this.rate = rate;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 18) {
            throw new UnsupportedOperationException("Not known: what this runnable does for kinds other than 18");
        }
        Activity gui = (Activity) target;
        ((TextView) gui.findViewById(R.id.dialpad_rate)).setText(rate);
        ((TextView) gui.findViewById(R.id.dialpad_duration)).setText(time);
    }
}
