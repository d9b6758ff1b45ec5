package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the app's threads: each round sleeps, then runs the main looper with its clock moved on by step. */
public final class Poll {
    private Poll() {
    }

    public static void until(BooleanSupplier condition, int rounds, long sleepMillis, Duration step) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            Thread.sleep(sleepMillis);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        assertTrue(condition.getAsBoolean());
    }
}
