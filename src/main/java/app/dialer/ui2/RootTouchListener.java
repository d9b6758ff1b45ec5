package app.dialer.ui2;

import android.view.MotionEvent;
import android.view.View;

import com.elvalio.itelmobiledialer.dialer.RootActivity;

/**
 * Touch listener whose every mode reads the event's action, ignores it, and returns false. The
 * touch is therefore never consumed, and the view's own handling goes ahead.
 */
public final class RootTouchListener implements View.OnTouchListener {

    public final RootActivity activity;
    public final int mode;

    public RootTouchListener(RootActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // All three branches behave the same, so the mode has no effect on the result.
        switch (mode) {
            case 0:
                event.getAction();
                return false;
            case 1:
                event.getAction();
                return false;
            default:
                event.getAction();
                return false;
        }
    }
}
