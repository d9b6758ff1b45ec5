/*
 * Runs one of four boolean-setting actions chosen by taskType, each applying flag to target after
 * casting target to the type its case expects.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;

import app.util.MediaUtil;
import com.inmobi.media.ni_2;
import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;

public final class DispatchRunnable implements Runnable {
    public final boolean flag;
    public final int taskType;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        boolean z = this.flag;
        Object obj = this.target;
        // Case 0 unwraps b from target, case 1 treats target as a View, case 2 as an activity
        // whose toggleButton is checked, and any other type as a Context.
        switch (i) {
            case 0:
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) ((androidx.work.impl.model.c_2) obj).b;
                int sdkInt = MediaUtil.SDK_INT;
                androidx.media3.exoplayer.d0_2 player = component.a;
                // The write to R and the call on l with 23 happen only when the flag differs from
                // R; an equal flag returns with neither.
                if (player.R != z) {
                    player.R = z;
                    player.l.e(23, new androidx.media3.exoplayer.y_2(z));
                    return;
                }
                return;
            case 1:
                com.google.android.material.internal.l0_2.h((View) obj, z);
                return;
            case 2:
                ((CallFrameGUIActivity) obj).toggleButton.setChecked(z);
                return;
            default:
                ni_2.a((Context) obj, z);
                return;
        }
    }

    /**
     * Arguments come in the order target, type, flag.
     */
    public DispatchRunnable(Object obj, int i, boolean z) {
        this.taskType = i;
        this.target = obj;
        this.flag = z;
    }


}
