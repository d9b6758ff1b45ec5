package app.dialer.ui2;

import com.inmobi.sdk.SdkInitializationListener;

import logging.AppLog;

/**
 * Logs the completion of the InMobi SDK initialization.
 */
public final class InMobiInitListener implements SdkInitializationListener {

    public InMobiInitListener() {}

    @Override
    public void onInitializationComplete(Error error) {
        // The error argument is ignored, so a failed initialization logs the same message as a
        // successful one.
        AppLog.logger.info("InMobiSdk.initialize() done", new Object[0]);
    }
}
