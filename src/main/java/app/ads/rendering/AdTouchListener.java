/*
 * Passes touch events from a view to one of four static handlers on the ad activity. The handler
 * is picked by the actionId given at construction.
 */
package app.ads.rendering;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {
    public final int actionId;
    public final InMobiAdActivity activity;

    public AdTouchListener(InMobiAdActivity inMobiAdActivity, int i) {
        this.actionId = i;
        this.activity = inMobiAdActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Ids 0, 1 and 2 each pick their own handler, and any other id falls to the fourth. The
        // boolean returned is what Android reads as whether the touch was consumed.
        switch (this.actionId) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
