/*
 * Manages an activity's binding to DialerService and lets callers wait for the bound instance.
 * bind and unbind change the bound flag under bindLock, so a repeated bind is ignored and a
 * repeated unbind only logs. The service field is filled outside this class. getBoundService polls
 * it on the serviceAvailable monitor, which unbind notifies after clearing service.
 */
package app.service;

import android.content.Intent;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.binding.BindingConnection;
import logging.AppLog;

public final class ServiceBinding {

    /**
     * Both fields are volatile because getBoundService reads them without holding bindLock.
     */
    public volatile DialerService service = null;
    public volatile boolean bound = false;
    public final Object serviceAvailable = new Object();
    public final Object bindLock = new Object();
    public final BindingConnection connection = new BindingConnection(this, 2);
    public final RootActivity activity;

    public ServiceBinding(RootActivity activity) {
        this.activity = activity;
    }

    public final void bind() {
        synchronized (bindLock) {
            if (!bound) {
                AppLog.logger.debug("Binding service", new Object[0]);
                Intent intent = new Intent(activity, DialerService.class);
                // Flag 1 is Context.BIND_AUTO_CREATE. bound turns true as soon as the request is
                // made, before any connection callback, so getBoundService may still have to wait.
                activity.bindService(intent, connection, 1);
                bound = true;
            }
        }
    }

    public final void unbind() {
        synchronized (bindLock) {
            if (!bound) {
                AppLog.logger.warn("Service is not bound, cannot unbind.", new Object[0]);
                return;
            }
            bound = false;
            AppLog.logger.debug("Unbinding service", new Object[0]);
            try {
                activity.unbindService(connection);
            } catch (IllegalArgumentException e) {
                AppLog.logger.warnThrowable(e, "Connection was already unregistered", new Object[0]);
            }
        }
        // Clearing service and waking waiters lets a thread blocked in getBoundService return null
        // at once.
        service = null;
        synchronized (serviceAvailable) {
            serviceAvailable.notifyAll();
        }
    }

    public final DialerService getBoundService() {
        if (bound) {
            AppLog.logger.debug("Fetching bound service", new Object[0]);
            synchronized (serviceAvailable) {
                // Waits at most 20 rounds of 1000 ms, about 20 seconds, and leaves early once
                // service appears or the binding is dropped. After a timeout it still returns
                // whatever service holds, possibly null.
                for (int i = 0; i < 20; i++) {
                    if (service != null || !bound) {
                        break;
                    }
                    try {
                        serviceAvailable.wait(1000);
                    } catch (InterruptedException e) {
                        AppLog.logger.error("getBoundedService interrupted: " + e.getMessage(), new Object[0]);
                        break;
                    }
                }
            }
            return service;
        } else {
            AppLog.logger.error("Service is not bound.", new Object[0]);
            return null;
        }
    }
}
