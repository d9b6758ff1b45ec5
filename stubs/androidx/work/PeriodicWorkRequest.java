// Stand-in for androidx.work (PeriodicWorkRequest): repeats every interval (at least 15 minutes).
package androidx.work;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    final long intervalMillis;

    PeriodicWorkRequest(Builder b) {
        super(b);
        intervalMillis = b.intervalMillis;
    }

    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        final long intervalMillis;

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatUnit,
                long flexInterval, TimeUnit flexUnit) {
            super(workerClass);
            intervalMillis = Math.max(repeatUnit.toMillis(repeatInterval), TimeUnit.MINUTES.toMillis(15));
        }

        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
