// Stand-in for Material Components BottomSheetBehavior's state settling tracker, renamed.
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SettlingTracker {
    public boolean isPosted;
    public int targetState;
    public final BottomSheetBehavior owner;

    public SettlingTracker(BottomSheetBehavior owner) {
        this.owner = owner;
    }

    public void continueSettling(int state) {
        targetState = state;
        if (owner.Q == null || !owner.Q.continueSettling()) owner.P(state);
    }
}
