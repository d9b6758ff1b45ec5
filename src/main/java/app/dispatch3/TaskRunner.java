/*
 * Packs a deferred action as a Runnable holding a kind and two untyped slots; run casts both slots
 * to what the chosen kind needs and performs it on whatever thread calls run. Most kinds hand the
 * pair to a static helper; a few do the work inline: looking up a caller name for a dialogue,
 * reporting finished network requests, tracing an upload callback, scheduling network request
 * callbacks, delivering WebView startup and task results, and notifying listeners. Callers must
 * put objects of the matching types in the right slots, since a wrong one throws
 * ClassCastException only when run.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Trace;
import android.util.Log;
import android.view.WindowInsets;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.c_2;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;
import androidx.work.impl.j_2;
import androidx.work.impl.constraints.controllers.a_2;

import com.google.android.gms.measurement.internal.r1_2;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Ej;
import com.inmobi.media.J3;
import com.inmobi.media.Qm;
import com.inmobi.media.Wl;
import com.inmobi.media.X1;
import com.inmobi.media.Xk;
import com.inmobi.media.f3_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.n1_2;
import com.inmobi.media.o2_2;
import com.inmobi.media.ol;
import com.inmobi.media.p2_2;
import com.inmobi.media.s3_2;
import com.inmobi.media.tm;
import com.inmobi.media.xd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.elvalio.itelmobiledialer.dialogues.IncomingCallDialogue;
import com.elvalio.itelmobiledialer.util.ContactLookup;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.load.i;
import com.vungle.ads.internal.load.k_2;
import com.vungle.ads.internal.load.l_2;
import com.vungle.ads.internal.model.b_2;
import com.vungle.ads.internal.y2_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.chromium.net.impl.a1;
import org.chromium.net.impl.b1_2;
import org.chromium.net.impl.g_2;
import org.chromium.net.impl.i0;
import org.chromium.net.impl.p0_2;
import org.chromium.net.impl.t0_2;

import app.result.ResultCallback;
import app.core.CallLogDao;
import app.dispatch.CallbackTask;
import com.google.android.gms.tasks.Task;
import app.state.StateHolder;
import java.nio.ByteBuffer;

/**
 * Runs one of several deferred tasks, chosen by {@code kind}, on two captured arguments.
 */
public final class TaskRunner implements Runnable {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run; values 0 to 28 have their own case and any other value runs the
     * listener loop.
     */
    public final int kind;

    public TaskRunner(int kind, Object f, Object s) {
        this.kind = kind;
        this.first = f;
        this.second = s;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                J3.a((s3_2) first, (J3) second);
                break;
            // Kinds 1 to 6 call overloads of Qm.a that are told apart only by the second slot's
            // cast type.
            case 1:
                Qm.a((Qm) first, (AdMetaInfo) second);
                break;
            case 2:
                Qm.a((Qm) first, (String) second);
                break;
            case 3:
                Qm.a((Qm) first, (o2_2) second);
                break;
            case 4:
                Qm.a((Qm) first, (Map) second);
                break;
            case 5:
                Qm.a((Qm) first, (InMobiAdRequestStatus) second);
                break;
            case 6:
                Qm.a((Qm) first, (tm) second);
                break;
            case 7:
                Wl.a((Intent) first, (Context) second);
                break;
            case 8:
                X1.a((Context) first, (X1) second);
                break;
            case 9:
                Xk.a((ol) first, (Bitmap) second);
                break;
            // Kinds 10 to 12 all take a Context in the second slot and vary only the type of the
            // first.
            case 10:
                k6_2.b((WindowInsets) first, (Context) second);
                break;
            case 11:
                k6_2.a((Integer) first, (Context) second);
                break;
            case 12:
                k6_2.a((Map) first, (Context) second);
                break;
            case 13:
                n1_2.a((n1_2) first, (Ej) second);
                break;
            case 14:
                n1_2.a((n1_2) first, (tm) second);
                break;
            case 15:
                p2_2.a((p2_2) first, (RelativeLayout) second);
                break;
            case 16:
                xd.a((f3_2) first, (xd) second);
                break;
            case 17:
                IncomingCallDialogue dialogue = (IncomingCallDialogue) first;
                TextView tv = (TextView) second;
                // Falls back to the raw number when the lookup returns null, so the text shown is
                // the contact name when one is found and the number otherwise.
                String name = ContactLookup.getContactName(dialogue, dialogue.number);
                if (name == null) {
                    name = dialogue.number;
                }
                String shownName = name;
                // The text view is touched only inside the posted task, which runOnUiThread runs
                // on the dialogue's UI thread.
                dialogue.runOnUiThread(new c_2(dialogue, 29, tv, shownName));
                break;
            case 18:
                b1_2 observer = (b1_2) first;
                g_2 requestInfo = (g_2) second;
                // Any exception from the observer is logged and swallowed, so one failing observer
                // does not escape into the thread running this task.
                try {
                    observer.onRequestFinished(requestInfo);
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                }
                break;
            case 19: {
                String callName = (String) first;
                i0 callback = (i0) second;

                // Begins a systrace section that must be ended on both paths, since Trace sections
                // nest per thread.
                Trace.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + callName + " running callback");
                try {
                    callback.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                Trace.endSection();
                break;
            }
            case 20: {
                t0_2 request = (t0_2) first;
                a1 callback = (a1) second;
                // Posts the redirect notification through the request's own executor, labelled
                // onRedirectReceived, rather than calling the callback here; the redirect value is
                // read when this task runs.
                p0_2 executor = request.a;
                String redirect = request.p;
                executor.b(new CallbackTask(executor, 12, callback, redirect), "onRedirectReceived");
                break;
            }
            case 21: {
                t0_2 request = (t0_2) first;
                ByteBuffer sink = (ByteBuffer) second;
                i0 read = new i0(request, sink, 2);
                request.d(read, "read");
                break;
            }
            case 22: {
                WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) first;
                WebViewStartUpResult result = (WebViewStartUpResult) second;
                Uri uri = WebViewCompat.a;
                callback.onSuccess(result);
                break;
            }
            case 23:
                y2_2.a((BidTokenCallback) first, (Lazy) second);
                break;
            case 24:
                LevelPlayNativeAd.e((LevelPlayNativeAd) first, (IronSourceError) second);
                break;
            case 25:
                // getResult is read directly, so the task must already be complete and successful
                // when this runs.
                Task job = (Task) first;
                ResultCallback callback3 = (ResultCallback) second;
                callback3.onResult(job.getResult());
                break;
            case 26:
                r1_2 tracer = (r1_2) first;
                j_2 log = (j_2) second;
                // The handler sits in the tracer's c field, cast to CallLogDao, and the log entry
                // is passed on with the fixed second argument 3.
                CallLogDao dao = (CallLogDao) tracer.c;
                dao.handle(log, 3);
                break;
            case 27:
                com.vungle.ads.internal.load.c_2.a((i) first, (b_2) second);
                break;
            case 28:
                k_2.a((l_2) first, (Throwable) second);
                break;
            default:
                // Fallback for every kind outside 0 to 28: each listener in the list, in iteration
                // order, receives the holder's current value; an empty list does nothing.
                List list = (List) first;
                StateHolder wrapper = (StateHolder) second;
                Iterator<a_2> listenerIterator = list.iterator();
                while (listenerIterator.hasNext()) {
                    listenerIterator.next().a(wrapper.value);
                }
                break;
        }
    }
}
