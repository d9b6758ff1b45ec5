package start;

import android.content.SharedPreferences;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import switchboard.SwitchReplacement;

/** The tests' phone online: the switch replacement on this machine, the app's login for operator 12, DialerService registered with it. */
public final class Online {
    private Online() {
    }

    // Starts the switch the test set up, points the app at it and stores the login (none for a null user).
    public static void startSwitch(SwitchReplacement sw, String user, String password) throws IOException {
        sw.start(0, 0);
        System.setProperty("dialer.stun", sw.settingsAddress());
        storeLogin(user, password, "12");
    }

    // Stores a login as the settings screen would (only the operator code for a null user).
    public static void storeLogin(String user, String password, String operatorCode) {
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MobileDialer", 0).edit();
        if (user != null) {
            prefs.putString("username", user).putString("password", password);
        }
        prefs.putString("op_code", operatorCode).commit();
    }

    // Starts DialerService and waits until the switch has user 1001's registration.
    public static ServiceController<DialerService> startDialer(SwitchReplacement sw) throws InterruptedException {
        ServiceController<DialerService> dialer = Robolectric.buildService(DialerService.class).create().startCommand(0, 1);
        Poll.until(() -> sw.accounts.get("1001").contact != null && SIPProvider.registered, 200, 50, Duration.ofMillis(100));
        return dialer;
    }

    // Destroys the service (if started), waits for its SIP threads to end, then stops the switch.
    public static void stop(ServiceController<DialerService> dialer, SwitchReplacement sw) throws Exception {
        if (dialer != null) {
            SIPProvider provider = dialer.get().sipProvider;
            dialer.destroy();
            Poll.until(() -> provider == null || !provider.sipThread.isAlive()
                    && (provider.registrationThread == null || !provider.registrationThread.isAlive()),
                    200, 50, Duration.ZERO);
        }
        sw.stop();
        System.clearProperty("dialer.stun");
    }
}
