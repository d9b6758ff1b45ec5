package com.evvilio.tapmindsads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * Keeps only a weak reference to the visible activity, so the holder never keeps an activity
 * alive.
 */
internal object AdapterActivityHolder : Application.ActivityLifecycleCallbacks {

    @Volatile private var currentActivityRef: WeakReference<Activity>? = null
    @Volatile private var isRegistered = false

    // Pending action support for foreground gating
    private var pendingAction: (() -> Unit)? = null
    private var pendingActionTime: Long = 0L
    @Volatile var timeoutMs: Long = 10000

    fun set(timeoutMs: Long) { this.timeoutMs = timeoutMs }

    fun set(timeoutMs: Int) { this.timeoutMs = timeoutMs.toLong() }

    /**
     * Returns the current activity if it is neither finishing nor destroyed, else null.
     */
    fun getActivity(): Activity? = currentActivityRef?.get()?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }

    /**
     * Seeds the current activity and registers the lifecycle callbacks once.
     */
    fun register(context: Context) {
        (context as? Activity)?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                currentActivityRef = WeakReference(activity)
            }
        }
        val app = context.applicationContext as? Application ?: return
        // Double-checked: the volatile flag is read without the lock, then re-checked inside it,
        // so the callbacks are registered at most once.
        if (isRegistered) return
        synchronized(this) {
            if (!isRegistered) {
                app.registerActivityLifecycleCallbacks(this)
                isRegistered = true
            }
        }
    }

    /**
     * Runs the given action at once if there is a current activity. Otherwise the action is queued
     * and posted to the main thread on the next onActivityResumed only if within 15 seconds of queueing.
     */
    fun runWhenResumed(action: () -> Unit) {
        if (getActivity() != null) {
            action.invoke()
        } else {
            // Only one action is kept. A later call replaces an earlier pending action without
            // running it.
            pendingAction = action
            pendingActionTime = System.currentTimeMillis()
        }
    }

    /**
     * Cancels any pending action.
     */
    fun cancelPendingAction() {
        pendingAction = null
        pendingActionTime = 0L
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Drop a pending action queued more than 5 seconds ago
        if (pendingAction != null && System.currentTimeMillis() - pendingActionTime > 5000) {
            cancelPendingAction()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Track the started activity as current
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Track the latest resumed activity
        currentActivityRef = WeakReference(activity)
        // With no pending action the time is 0, so expired is true, but then nothing is posted.
        val expired = System.currentTimeMillis() - pendingActionTime > 15000L
        pendingAction?.let { action ->
            if (!expired) {
                // Posted rather than run inline, so the action runs after this resume callback
                // returns.
                Handler(Looper.getMainLooper()).post { action() }
            }
            // Cleared whether it ran or expired, so each queued action fires at most once.
            pendingAction = null
            pendingActionTime = 0
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // If the paused activity is the current, release it
        if (currentActivityRef?.get() === activity) {
            currentActivityRef?.clear()
            currentActivityRef = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivityRef?.get() === activity) {
            currentActivityRef?.clear()
            currentActivityRef = null
        }
    }
}
