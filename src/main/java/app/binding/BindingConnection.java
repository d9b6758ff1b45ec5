package app.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.elvalio.itelmobiledialer.service.DialerService;

import app.service.ServiceBinding;
import logging.AppLog;

/** Kind 2: ServiceBinding's connection to DialerService; wakes callers waiting for the service. */
public final class BindingConnection implements ServiceConnection {
    public final ServiceBinding binding;
    public final int kind;

    public BindingConnection(ServiceBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AppLog.logger.debug("Service connected", new Object[0]);
        synchronized (binding.serviceAvailable) {
            binding.service = DialerService.instance;
            binding.serviceAvailable.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binding.service = null;
    }
}
