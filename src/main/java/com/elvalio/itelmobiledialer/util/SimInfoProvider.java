package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import simcard.SimInfo;
import siminfo.SimCardUtils;

// The phone numbers the SIM cards report.
public final class SimInfoProvider {
    private final Context context;

    private SimInfoProvider(Context context) {
        this.context = context;
    }

    public static SimInfoProvider getInstance(Context context) {
        return new SimInfoProvider(context);
    }

    public ArrayList<String> getPhoneNumbers() {
        ArrayList<String> numbers = new ArrayList<>();
        for (SimInfo info : SimCardUtils.getSimInfoList(context)) {
            if (!TextUtils.isEmpty(info.number)) {
                numbers.add(info.number);
            }
        }
        return numbers.isEmpty() ? null : numbers;
    }
}
