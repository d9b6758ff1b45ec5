package org.chromium.net.impl;

import app.service.ServiceBroadcastReceiver;

import com.elvalio.itelmobiledialer.signalling.RegistrationThread;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

/** R8-merged runnables; kind 13 registers again after the network changed. */
public final class r0_2 implements Runnable {
    private final Object target;

    public r0_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // The old socket is bound to the old address: a new one registers from the new address.
        SIPProvider provider = ((ServiceBroadcastReceiver) target).service.sipProvider;
        if (provider != null) {
            provider.reconnect(RegistrationThread.registerExpires);
        }
    }
}
