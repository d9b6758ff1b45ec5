package app.service;

import com.elvalio.itelmobiledialer.service.DialerService;

// Service start-up steps: 0 first registration at onCreate, 1 the scheduled pause, 2 wake-up on a push.
public final class ServiceRunnable implements Runnable {
    public final DialerService service;
    public final int action;

    public ServiceRunnable(DialerService service, int action) {
        this.service = service;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                service.startRegistration();
                DialerService.isServiceRunning = true;
                break;
            case 1:
                service.pauseRegistration();
                break;
            default:
                service.startRegistration();
                break;
        }
    }
}
