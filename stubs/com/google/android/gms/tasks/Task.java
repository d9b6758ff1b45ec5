// Stand-in for Google Play services Tasks (play-services-tasks).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {}

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return post(() -> {
            if (exception == null) listener.onSuccess(result);
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return post(() -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return post(() -> listener.onComplete(this));
    }

    private Task<TResult> post(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return this;
            }
        }
        new Handler(Looper.getMainLooper()).post(r);
        return this;
    }

    synchronized boolean finish(TResult value, Exception e) {
        if (complete) return false;
        complete = true;
        result = value;
        exception = e;
        for (Runnable r : pending) new Handler(Looper.getMainLooper()).post(r);
        pending.clear();
        return true;
    }
}
