/*
 * Deferred action on a NumberView, chosen by an action code given at construction, so a view can
 * post either a long-click or a keyboard hide to run later.
 */
package app.dialer.ui;

import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.elvalio.itelmobiledialer.customview.NumberView;

import logging.AppLog;

public final class NumberViewRunnable implements Runnable {
    public final int action;
    public final NumberView view;

    public NumberViewRunnable(NumberView view, int action) {
        this.action = action;
        this.view = view;
    }

    // Action 0 performs a long click; any other action hides the soft keyboard.
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                NumberView longClickView = this.view;
                // The flag is set before performLongClick, so code that runs inside that call
                // already sees it.
                longClickView.longClicked = true;
                longClickView.performLongClick();
                Object[] args = new Object[0];
                // The event is logged after the long click has been dispatched, with no arguments.
                AppLog.logger.log("CustomEvent: LongClick", args);
                break;
            default:
                NumberView inputView = this.view;
                InputMethodManager inputMethodManager = inputView.inputMethodManager;
                IBinder windowToken = inputView.getWindowToken();
                // Flag 0 asks for the keyboard to hide without extra conditions, using the token
                // of the window the view is attached to.
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
