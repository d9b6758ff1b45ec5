package phoneverification;

import com.elvalio.itelmobiledialer.service.DialerService;

import logging.AppLog;

// Runs after the start-up site check (kind 10); registration itself is started by ServiceRunnable 0.
public final class PhoneVerifier implements Runnable {
    public final DialerService service;
    public final int kind;

    public PhoneVerifier(DialerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppLog.logger.info("site check %s done: %s, network type %s", kind, DialerService.currentSite,
                DialerService.activeCallCount);
    }
}
