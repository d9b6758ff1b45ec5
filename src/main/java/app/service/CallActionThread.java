package app.service;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

// Call work off the main thread: 1 rejects or ends the current call.
public final class CallActionThread extends Thread {
    public final DialerService service;
    public final int action;

    public CallActionThread(DialerService service, int action) {
        this.service = service;
        this.action = action;
    }

    @Override
    public final void run() {
        SIPProvider provider = service.sipProvider;
        if (provider != null && action == 1) {
            provider.endCall();
        }
    }
}
