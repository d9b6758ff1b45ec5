// Stand-in for androidx.work (WorkRequest and its builder).
package androidx.work;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    final UUID id = UUID.randomUUID();
    final Class<? extends ListenableWorker> workerClass;
    final Set<String> tags;
    final Data inputData;
    final long initialDelayMillis;
    final Constraints constraints;
    final BackoffPolicy backoffPolicy;
    final long backoffDelayMillis;
    final OutOfQuotaPolicy outOfQuotaPolicy;

    WorkRequest(Builder<?, ?> b) {
        workerClass = b.workerClass;
        tags = new HashSet<>(b.tags);
        tags.add(b.workerClass.getName());
        inputData = b.inputData;
        initialDelayMillis = b.initialDelayMillis;
        constraints = b.constraints;
        backoffPolicy = b.backoffPolicy;
        backoffDelayMillis = b.backoffDelayMillis;
        outOfQuotaPolicy = b.outOfQuotaPolicy;
    }

    public UUID getId() {
        return id;
    }

    long backoffMillis(int attempt) {
        long d = backoffPolicy == BackoffPolicy.LINEAR ? backoffDelayMillis * attempt
                : backoffDelayMillis << Math.min(attempt - 1, 20);
        return Math.min(d, TimeUnit.HOURS.toMillis(5));
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, W>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        final Set<String> tags = new HashSet<>();
        Data inputData = Data.EMPTY;
        long initialDelayMillis;
        Constraints constraints = new Constraints.Builder().build();
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        long backoffDelayMillis = 30000;
        OutOfQuotaPolicy outOfQuotaPolicy;

        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public B setInputData(Data inputData) {
            this.inputData = inputData;
            return (B) this;
        }

        public B setInitialDelay(long duration, TimeUnit unit) {
            initialDelayMillis = unit.toMillis(duration);
            return (B) this;
        }

        public B setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return (B) this;
        }

        public B setBackoffCriteria(BackoffPolicy policy, long delay, TimeUnit unit) {
            backoffPolicy = policy;
            backoffDelayMillis = Math.max(unit.toMillis(delay), 10000);
            return (B) this;
        }

        public B addTag(String tag) {
            tags.add(tag);
            return (B) this;
        }

        public abstract W build();
    }
}
