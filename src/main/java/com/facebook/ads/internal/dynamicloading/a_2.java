package com.facebook.ads.internal.dynamicloading;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

/** R8-merged threads; kind 2 places an outgoing VoIP call through the dialer service. */
public final class a_2 extends Thread {
    private final Object target;
    private final String number;

    public a_2(Object target, String number, int kind) {
        this.target = target;
        this.number = number;
    }

    @Override
    public void run() {
        SIPProvider provider = ((DialerService) target).sipProvider;
        if (provider != null) {
            provider.placeCall(number);
        }
    }
}
