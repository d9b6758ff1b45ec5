/*
 * Runs one of ten dispatches selected by taskType. Each case casts target.b, takes its field a,
 * and asks that object's dispatcher q to send a fixed event code with a newly built EventForwarder
 * or EventNotifier. The constructor overloads fix taskType, so the overload a caller picks decides
 * which dispatch a later run performs.
 */
package app.dispatch;

import app.analytics.EventForwarder;
import app.analytics.EventNotifier;
import app.analytics.PlayerEventDispatcher;
import app.util.MediaUtil;

public final class TaskRunnable implements Runnable {
    public final androidx.work.impl.model.c_2 target;
    public final int taskType;

    /**
     * The event time comes from currentEventTime() when run executes, not when the runnable was
     * built. Every case returns at once, so each run sends exactly one event.
     */
    @Override
    public final void run() {
        int i = this.taskType;
        androidx.work.impl.model.c_2 target = this.target;


        // Type to code: 0→1007, 1→1010, 2→1032, 3→1011, 4→1031, 5→1029, 6→1014, 7→1009, 8→1008,
        // any other value→1012. Types 0 and 2 and the default use EventForwarder; the rest use
        // EventNotifier.
        switch (i) {
            case 0: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                androidx.media3.exoplayer.d0_2 player = component.a;

                int playerFlag = androidx.media3.exoplayer.d0_2.a0;
                PlayerEventDispatcher dispatcher = player.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1007, new EventForwarder(5));

                return;
            }
            case 1: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                PlayerEventDispatcher dispatcher = component.a.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1010, new EventNotifier(4));

                return;
            }
            case 2: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                PlayerEventDispatcher dispatcher = component.a.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1032, new EventForwarder(4));

                return;
            }
            case 3: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                PlayerEventDispatcher dispatcher = component.a.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1011, new EventNotifier(1));
                return;
            }
            case 4: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                PlayerEventDispatcher dispatcher = component.a.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1031, new EventNotifier(18));

                return;
            }
            case 5: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                PlayerEventDispatcher dispatcher = component.a.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1029, new EventNotifier(22));

                return;
            }
            case 6: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                PlayerEventDispatcher dispatcher = component.a.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1014, new EventNotifier(25));

                return;
            }
            case 7: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                androidx.media3.exoplayer.d0_2 player = component.a;

                int playerFlag = androidx.media3.exoplayer.d0_2.a0;
                PlayerEventDispatcher dispatcher = player.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1009, new EventNotifier(20));

                return;
            }
            case 8: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                PlayerEventDispatcher dispatcher = component.a.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1008, new EventNotifier(6));

                return;
            }
            // Any taskType outside 0 to 8, negatives included, lands here. Such values can only
            // come from the (Object, int) constructor.
            default: {
                androidx.media3.exoplayer.a0_2 component = (androidx.media3.exoplayer.a0_2) target.b;
                int sdkInt = MediaUtil.SDK_INT;
                PlayerEventDispatcher dispatcher = component.a.q;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1012, new EventForwarder(7));

                return;
            }

        }
    }

    /**
     * This overload always sets taskType 1, so run sends code 1010 with EventNotifier(4); for
     * example, new TaskRunnable(t, 42L) takes case 1.
     */
    public TaskRunnable(androidx.work.impl.model.c_2 target, long value) {
        this.taskType = 1;
        this.target = target;
    }

    /**
     * This overload always sets taskType 7, so run sends code 1009 with EventNotifier(20).
     */
    public TaskRunnable(androidx.work.impl.model.c_2 target, androidx.media3.common.n_2 value, androidx.media3.exoplayer.g_2 details) {
        this.taskType = 7;
        this.target = target;
    }

    /**
     * This overload always sets taskType 8, so run sends code 1008 with EventNotifier(6).
     */
    public TaskRunnable(androidx.work.impl.model.c_2 target, String text, long firstValue, long secondValue) {
        this.taskType = 8;
        this.target = target;
    }

    /**
     * This overload always sets taskType 3, so run sends code 1011 with EventNotifier(1).
     */
    public TaskRunnable(androidx.work.impl.model.c_2 target, int count, long firstValue, long secondValue) {
        taskType = 3;
        this.target = target;
    }

    /**
     * This is the only overload that takes the type from the caller. It is the only way to reach
     * types 0, 2, 4, 5 and 6 and the default branch.
     */
    public TaskRunnable(androidx.work.impl.model.c_2 target, Object value, int type) {
        this.taskType = type;
        this.target = target;
    }


}
