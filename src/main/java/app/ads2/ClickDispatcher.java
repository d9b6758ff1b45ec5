package app.ads2;

import app.dialer.ui2.RootNetworkAlertRunnable;

import com.elvalio.itelmobiledialer.dialer.RootActivity;

/** Root screen's posted steps: 0 asks for the operator code again, 1 shows the network alert. */
public final class ClickDispatcher implements Runnable {
    public final RootActivity activity;
    public final int kind;

    public ClickDispatcher(RootActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new RootNetworkAlertRunnable(activity, kind).run();
    }
}
