package app.service;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

// Service work off the caller's thread: 0 routes a call, 1 restarts registration, 2 shuts the SIP provider down.
public final class ServiceThread extends Thread {
    public final DialerService service;
    public final int action;
    public String number;

    public ServiceThread(DialerService service, int action) {
        this.service = service;
        this.action = action;
    }

    public ServiceThread(DialerService service, int action, String number) {
        this(service, action);
        this.number = number;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                service.SreOutgoingCall(number);
                break;
            case 1:
                service.startRegistration();
                break;
            default:
                SIPProvider provider = service.sipProvider;
                if (provider != null) {
                    provider.shutdown();
                }
                break;
        }
    }
}
