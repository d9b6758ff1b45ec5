/*
 * Adapts a stored action to Runnable so that it can be handed to anything that runs Runnables. run
 * passes the action to one of four static invokers chosen by index: 0 goes to
 * EvviLioMediationAdapter, 1 to y_2.b, 2 to the tapmindsads AdapterActivityHolder, and any other
 * value to the tech AdapterActivityHolder.
 */
package com.evvilio.adapter;

import com.evvilio.tapmindsads.AdapterActivityHolder;
import com.vungle.ads.internal.util.y_2;

public final class DispatchRunnable implements Runnable {
    public final int index;
    public final uh.a_2 action;

    public DispatchRunnable(int index, uh.a_2 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                EvviLioMediationAdapter.invokeAction(this.action);
                return;
            case 1:
                y_2.b(this.action);
                return;
            case 2:
                AdapterActivityHolder.invokeAction(this.action);
                return;
            default:
                // Fully qualified because the imported AdapterActivityHolder used for index 2 is a
                // different class from the com.evvilio.tech one.
                com.evvilio.tech.AdapterActivityHolder.invokeAction(this.action);
                return;
        }
    }
}
