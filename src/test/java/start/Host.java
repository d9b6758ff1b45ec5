package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;

import com.elvalio.itelmobiledialer.service.DialerService;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** The host's part for services, which Robolectric leaves to its caller. */
public final class Host {
    private Host() {
    }

    // Creates each service the screens started once (kept in services by class name), delivers every start, and hands
    // the screens bound to DialerService (the only service they bind) its binder.
    @SuppressWarnings("unchecked")
    public static void startServices(Map<String, ServiceController<? extends Service>> services) throws ClassNotFoundException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i; (i = app.getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            service = (service == null ? Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create()
                    : service.withIntent(i)).startCommand(0, 1);
            services.put(name, service);
            if (service.get() instanceof DialerService) {
                for (ServiceConnection c : app.getBoundServiceConnections()) {
                    c.onServiceConnected(i.getComponent(), service.get().onBind(i));
                }
            }
        }
    }
}
