// Stand-in for androidx.work (constraint tracking under its R8 name; a = listen): plain, the returned job is never completed by constraints.
package androidx.work.impl.constraints;

import android.content.Context;
import androidx.work.impl.model.q_2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class k_2 {
    private k_2() {
    }

    public static Job a(Context context, q_2 spec, Object dispatcher, Object listener) {
        return JobKt.Job((Job) null);
    }
}
