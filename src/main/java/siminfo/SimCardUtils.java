package siminfo;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.List;

import simcard.SimInfo;

public final class SimCardUtils {
    // The active SIMs; empty when none is readable.
    public static ArrayList<SimInfo> getSimInfoList(Context context) {
        ArrayList<SimInfo> list = new ArrayList<>();
        List<SubscriptionInfo> subs = null;
        try {
            subs = context.getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
        }
        if (subs != null) {
            for (SubscriptionInfo s : subs) {
                SimInfo info = new SimInfo();
                info.carrierName = String.valueOf(s.getCarrierName());
                info.countryCode = s.getCountryIso();
                info.number = s.getNumber();
                list.add(info);
            }
        }
        return list;
    }
}
