package app.service;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

// Posted on the service's handler: 1 asks the switch for the call rate of a number.
public final class RateQueryTask implements Runnable {
    public final DialerService service;
    public final String number;
    public final int action;

    public RateQueryTask(DialerService service, String number, int action) {
        this.service = service;
        this.number = number;
        this.action = action;
    }

    @Override
    public final void run() {
        SIPProvider provider = service.sipProvider;
        if (provider != null && action == 1) {
            provider.queryRate(number);
        }
    }
}
