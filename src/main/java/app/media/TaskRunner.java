/*
 * One Runnable that carries several unrelated deferred actions, chosen by type and fed through two
 * untyped slots, arg1 and arg2, which each case casts to what it expects. Cases 0 and 1 pass a
 * SurfaceHolder or a sya object to a video controller's handler, 2 completes a background load, 3
 * delivers a Typeface, 4 emits an outcome, 5 schedules a work spec, 6 finishes a draw listener, 7
 * and 8 work with Firebase Auth, 9 records a work spec and a job in a ConstraintTask, 10 builds a
 * progress dialog, 11 starts a call intent, and any other type shows a toast. Callers must pair
 * type with matching argument types, since a mismatch fails only at the cast inside run.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.loader.content.ModernAsyncTask;
import androidx.work.Logger;
import androidx.work.impl.z;

import com.bumptech.glide.load.resource.bitmap.y_2;
import com.bykv.vk.openvk.ycx.ycx.ycx.sya.sya;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.elvalio.itelmobiledialer.recharge.RechargeReportActivity;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.auth.TokenFailureListener;
import app.auth.TokenRefresher;
import app.config.TaskConfig;
import app.constraints.ConstraintTask;
import app.draw.ViewDrawListenerTask;
import app.firebase.AuthComponent;
import app.fonts.FontLoadRequest;
import app.loader.BackgroundLoadTask;
import app.loader.BackgroundLoader;
import app.recharge.RechargeProgressDialog;
import app.threads.ThreadChecks;
import app.typeface.FontResultSink;
import app.util.OutcomeEmitter;
import app.work.ScheduleTask;

import kotlinx.coroutines.Job;

public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run; fixed at construction, while arg1 and arg2 stay assignable.
     */
    public final int type;

    public Object arg1;

    public Object arg2;

    /**
     * Preset to type 7; arg1 and arg2 must be assigned before run, because that case casts arg1
     * and calls a method on arg2.
     */
    public TaskRunner() {
        this.type = 7;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoController videoController;
        switch (this.type) {
            // Case 0: ensureInitialized runs before the handler is read; message 110 carries the
            // SurfaceHolder from arg2, and with no handler the holder is dropped silently.
            case 0:
                videoController = (VideoController) this.arg1;
                VideoController.ensureInitialized(videoController);
                if (VideoController.getHandler(videoController) != null) {
                    VideoController.getHandler(videoController).obtainMessage(110, (SurfaceHolder) this.arg2).sendToTarget();
                    return;
                }
                return;
            // Same as case 0, but message 107 carries a sya object.
            case 1:
                videoController = (VideoController) this.arg1;
                VideoController.ensureInitialized(videoController);
                if (VideoController.getHandler(videoController) != null) {
                    VideoController.getHandler(videoController).obtainMessage(107, (sya) this.arg2).sendToTarget();
                    return;
                }
                return;
            // Case 2 finishes the BackgroundLoadTask in arg1, with its result in arg2. A cancelled
            // task, or one that is no longer loader.task, goes to onCanceled; an abandoned loader
            // also discards the result; otherwise the loader clears task and processingChange and
            // receives the result through deliverResult.
            case 2:
                BackgroundLoadTask loadTask = (BackgroundLoadTask) this.arg1;
                Object result = this.arg2;
                if (loadTask.cancelled.get()) {
                    BackgroundLoader loader = loadTask.loader;
                    loader.onCanceled(result);
                    // Only the task the loader is cancelling releases that slot: if a content
                    // change arrived meanwhile, a started loader reloads at once and a stopped one
                    // sets contentChanged, then cancellingTask is cleared and executePendingTask
                    // is called.
                    if (loader.cancellingTask == loadTask) {
                        if (loader.processingChange) {
                            if (loader.started) {
                                loader.forceLoad();
                            } else {
                                loader.contentChanged = true;
                            }
                        }
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    BackgroundLoader loader = loadTask.loader;
                    if (loader.task != loadTask) {
                        // the finished task is no longer the current one: treat it as cancelled
                        loader.onCanceled(result);
                        if (loader.cancellingTask == loadTask) {
                            if (loader.processingChange) {
                                if (loader.started) {
                                    loader.forceLoad();
                                } else {
                                    loader.contentChanged = true;
                                }
                            }
                            SystemClock.uptimeMillis();
                            loader.cancellingTask = null;
                            loader.executePendingTask();
                        }
                    } else if (loader.abandoned) {
                        loader.onCanceled(result);
                    } else {
                        // Cleared before delivery, so loader.task is already null when
                        // deliverResult runs.
                        loader.processingChange = false;
                        SystemClock.uptimeMillis();
                        loader.task = null;
                        loader.deliverResult(result);
                    }
                }
                // Set to FINISHED on every path of case 2, cancelled or delivered.
                loadTask.status = ModernAsyncTask.Status.FINISHED;
                return;
            case 3:
                // Case 3: arg1 is the Typeface and arg2 the request; a request with no target
                // drops the Typeface.
                FontLoadRequest request = (FontLoadRequest) this.arg2;
                Typeface typeface = (Typeface) this.arg1;
                FontResultSink sink = (FontResultSink) request.target;
                if (sink != null) {
                    sink.onFontLoaded(typeface);
                }
                return;
            // Case 4: arg1 is the value and arg2 the OutcomeEmitter that accepts it.
            case 4:
                ((OutcomeEmitter) this.arg2).accept(this.arg1);
                return;
            // Case 5: logs spec.a with the ScheduleTask tag, then passes the spec to the
            // ScheduleTask's scheduler.
            case 5:
                Logger logger = Logger.get();
                String tag = ScheduleTask.TAG;
                androidx.work.impl.model.q_2 spec = (androidx.work.impl.model.q_2) this.arg2;
                logger.a(tag, "Scheduling work " + spec.a);
                ((ScheduleTask) this.arg1).scheduler.schedule(spec);
                return;
            // Case 6 requires the main thread; it sets flag d, marks arg1's owner ready, removes
            // arg2 as a draw listener from arg1's view and empties owner.pending.
            case 6:
                y_2 hardwareState = y_2.a();
                ThreadChecks.requireMainThread();
                hardwareState.d.set(true);
                ((ViewDrawListenerTask) this.arg1).owner.ready = true;
                ((ViewDrawListenerTask) this.arg1).view.getViewTreeObserver().removeOnDrawListener((ViewDrawListenerTask) this.arg2);
                ((ViewDrawListenerTask) this.arg1).owner.pending.clear();
                return;
            // Case 7: arg1 must be a FirebaseException and arg2 the object whose d method receives
            // it.
            case 7:
                ((com.google.android.gms.internal.firebase_auth_api.m_2) this.arg2).d((FirebaseException) this.arg1);
                return;
            // Case 8: arg2 is the Firebase app name; a token refresh starts only when the auth
            // instance's f field holds a user, and its failures go to a TokenFailureListener built
            // on this runner.
            case 8:
                FirebaseApp app = FirebaseApp.getInstance((String) this.arg2);
                // fails fast when the component is not registered
                ((AuthComponent) app.get(AuthComponent.class)).getClass();
                FirebaseAuth auth = FirebaseAuth.getInstance(app);
                FirebaseUser user = auth.f;
                if (user != null) {
                    Task refreshTask = auth.b(user);
                    TokenRefresher.LOGGER.e("Token refreshing started");
                    refreshTask.addOnFailureListener(new TokenFailureListener(this, 2));
                    return;
                }
                return;
            // Case 9: the work spec for the id in arg2 is looked up under processor.k; only when
            // it exists and its c() check passes is it put into pendingWork and a job built for it
            // put into activeJobs, both keyed by f_2.m(workSpec).
            case 9:
                androidx.work.impl.d_2 processor = ((ConstraintTask) this.arg1).manager.f;
                String workSpecId = (String) this.arg2;
                Object processorLock = processor.k;
                androidx.work.impl.model.q_2 workSpec;
                synchronized (processorLock) {
                    z wrapper = processor.c(workSpecId);
                    workSpec = wrapper != null ? wrapper.a_5 : null;
                }
                if (workSpec != null && workSpec.c()) {
                    // Both maps change under the task's lock, so other holders of that lock see
                    // pendingWork and activeJobs updated together.
                    synchronized (((ConstraintTask) this.arg1).lock) {
                        ((ConstraintTask) this.arg1).pendingWork.put(androidx.credentials.f_2.m(workSpec), workSpec);
                        ConstraintTask constraintTask = (ConstraintTask) this.arg1;
                        Job job = androidx.work.impl.constraints.k_2.a(constraintTask.context, workSpec, ((TaskConfig) constraintTask.config).executor, constraintTask);
                        ((ConstraintTask) this.arg1).activeJobs.put(androidx.credentials.f_2.m(workSpec), job);
                    }
                    return;
                }
                return;
            // Case 10: builds a non-cancelable progress dialog for the RechargeReportActivity in
            // arg2 and stores it in the holder's e field; it is not shown here.
            case 10:
                androidx.media.h_2 holder = (androidx.media.h_2) this.arg1;
                RechargeProgressDialog dialog = new RechargeProgressDialog((RechargeReportActivity) this.arg2);
                dialog.setCancelable(false);
                dialog.setMessage("Please Wait...");
                holder.e = dialog;
                return;
            // Case 11: the intent in arg2 is started from the DialerService in arg1 only when
            // c_2.a returns 0 for CALL_PHONE; otherwise it is dropped without notice.
            case 11:
                Context service = (DialerService) this.arg1;
                if (androidx.core.content.c_2.a(service, "android.permission.CALL_PHONE") == 0) {
                    service.startActivity((Intent) this.arg2);
                    return;
                }
                return;
            // Any other type, 12 and above or negative, shows arg2 as a long toast from the
            // DialerService in arg1.
            default:
                Toast.makeText((DialerService) this.arg1, (String) this.arg2, 1).show();
                return;
        }
    }

    /**
     * General form: type selects the branch, and arg1 and arg2 must match that case's casts.
     */
    public TaskRunner(int type, Object arg1, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Same fields as the three-argument constructor, with arg2 given first.
     */
    public TaskRunner(Object arg2, int type, Object arg1, boolean flag) {
        this.type = type;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Builds a type 8 runner: the refresher goes in arg1, and appName is passed to Preconditions.e
     * before it is stored as arg2.
     */
    public TaskRunner(TokenRefresher refresher, String appName) {
        this.type = 8;
        this.arg1 = refresher;
        Preconditions.e(appName);
        this.arg2 = appName;
    }
}
