/*
 * Handler on a given Looper that turns message codes into calls on the static
 * DialerService.instance. Codes 1 and 15 dial the number in obj with modes 0 and 1, and 13 and 14
 * place direct and call-through calls. Code 2 opens SMS, 3 shows registration status, 7 stops the
 * service, 10 starts a ServiceThread, and 11 clears and refreshes the balance. Codes without a
 * branch go to Handler.handleMessage.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.StackTraceLogger;

import logging.AppLog;

public final class ServiceMessageHandler extends Handler {
    public ServiceMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                DialerService.dialWithMode(DialerService.instance, (String) message.obj, 0);
                break;
            case 2:
                DialerService.openSmsScreen(DialerService.instance, (String) message.obj);
                break;
            case 3:
                DialerService.showRegistrationStatus(DialerService.instance);
                break;
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            default:
                super.handleMessage(message);
                break;
            case 7:
                // Stopping logs the current stack trace first and is skipped when no service
                // instance exists.
                if (DialerService.instance != null) {
                    StackTraceLogger.logStackTrace();
                    DialerService.instance.stopSelf();
                    AppLog.logger.info("service stopped");
                }
                break;
            case 10:
                (new ServiceThread(DialerService.instance, 1)).start();
                break;
            case 11:
                // The balance text is blanked before a refresh is requested, and without a
                // provider it stays blank. The case then falls into 12, which only breaks.
                DialerService.instance.updateBalance("");
                SIPProvider provider = DialerService.instance.sipProvider;
                if (provider != null) {
                    provider.refreshBalance();
                }
            case 12:
                break;
            case 13:
                DialerService.instance.placeDirectCall((String) message.obj);
                break;
            case 14:
                DialerService.instance.placeCallThrough((String) message.obj);
                break;
            case 15:
                DialerService.dialWithMode(DialerService.instance, (String) message.obj, 1);
        }

    }
}
