/*
 * Runnable tied to a ServiceBroadcastReceiver that asks the service's current SIP provider, if
 * there is one, to reconnect. Action 0 passes 60 to reconnect and every other action passes 0.
 */
package app.service;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

public final class KeepAliveRunnable implements Runnable {
    public final int action;
    public final ServiceBroadcastReceiver receiver;

    public KeepAliveRunnable(ServiceBroadcastReceiver receiver, int action) {
        this.action = action;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The provider is read when the task runs, not when it is built, so a provider
                // created or replaced after scheduling is the one that reconnects.
                SIPProvider provider = receiver.service.sipProvider;
                if (provider != null) {
                    provider.reconnect(60);
                }
                break;
            default:
                provider = receiver.service.sipProvider;
                if (provider != null) {
                    provider.reconnect(0);
                }
        }

    }
}
