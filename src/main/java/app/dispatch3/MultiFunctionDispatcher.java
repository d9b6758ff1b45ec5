/*
 * A one-argument function whose behaviour kind fixes: kinds 0 to 14 cast the argument to the type
 * a static helper expects and return its result; any other kind treats it as a preferences object,
 * prunes its set values to the current day and returns null. The DailyPrefs constructor pins kind
 * to 15 for that path.
 */
package app.dispatch3;

import androidx.datastore.preferences.core.b_2;
import androidx.datastore.preferences.core.e_2;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.Ej;
import com.inmobi.media.Ml;
import com.inmobi.media.Qa;
import com.inmobi.media.Ta;
import com.inmobi.media.Tf;
import com.inmobi.media.Tg;
import com.inmobi.media.U7;
import com.inmobi.media.V1;
import com.inmobi.media.X3;
import com.inmobi.media.di;
import com.inmobi.media.f3_2;
import com.inmobi.media.hi;
import com.inmobi.media.hj;
import com.inmobi.media.jm;
import com.inmobi.media.pi;
import com.inmobi.media.qi_2;
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

import org.json.JSONObject;

import app.functions.Function1;
import app.prefs.DailyPrefs;

/**
 * Applies one of several functions to the argument, chosen by {@code kind}.
 */
public final class MultiFunctionDispatcher implements Function1 {
    public final int kind;

    public MultiFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        Object result = null; // Default return value

        // Each cast fails with ClassCastException if the argument is of another type; a null
        // argument passes the cast and reaches the helper.
        switch (kind) {
            case 0:
                result = Ml.a((Pair) arg);
                break;
            case 1:
                result = Ta.a((Qa) arg);
                break;
            case 2:
                result = Tf.a((Map.Entry) arg);
                break;
            case 3:
                result = Tg.a((WeakReference) arg);
                break;
            case 4:
                result = U7.a((Ej) arg);
                break;
            case 5:
                result = V1.a((AppSetIdInfo) arg);
                break;
            case 6:
                result = X3.a((f3_2) arg);
                break;
            case 7:
                result = di.a((String) arg);
                break;
            case 8:
                // Passes a fixed first argument, unlike the other helpers, which get only the
                // caller's value.
                result = hi.a("a_i_dep", (String) arg);
                break;
            case 9:
                result = hj.a((f3_2) arg);
                break;
            case 10:
                result = jm.a((f3_2) arg);
                break;
            case 11:
                result = pi.a((qi_2) arg);
                break;
            case 12:
                result = ResourceFileSystem.b((ZipEntry) arg);
                break;
            case 13:
                result = ZipFilesKt.b((ZipEntry) arg);
                break;
            case 14:
                result = TimeoutConfigurations.a((JSONObject) arg);
                break;
            default:
                // Keeps only today's value in each set-valued preference and stores how many were kept
                b_2 preferences = (b_2) arg;
                e_2 countKey = DailyPrefs.countKey;
                long count = 0L;

                // Reads the stored entries through a(); entries whose value is not a Set are left
                // untouched.
                for (Map.Entry entry : (Set<Map.Entry>) preferences.a().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        final e_2 key = (e_2) entry.getKey();
                        final Set valueSet = (Set) entry.getValue();
                        // The day string comes from DailyPrefs.formatDay on the current time; a
                        // set counts as current only if it holds that exact string.
                        final String dateStr = DailyPrefs.formatDay(System.currentTimeMillis());

                        // Example: a set {d1, d2} where d2 is today's string is rewritten to {d2}
                        // and count rises by one; a set without today's string has its key
                        // removed.
                        if (valueSet.contains(dateStr)) {
                            // Copies today's string into a new set, rejecting null and duplicates;
                            // the result is wrapped unmodifiable before being stored.
                            Object[] elements = new Object[]{dateStr};
                            HashSet<Object> set = new HashSet<>(1);

                            for (Object item : elements) {
                                Objects.requireNonNull(item);
                                if (!set.add(item)) {
                                    throw new IllegalArgumentException("duplicate element: " + item);
                                }
                            }

                            preferences.e(key, Collections.unmodifiableSet(set));
                            ++count;
                        } else {
                            preferences.d(key);
                        }
                    }
                }

                // count is the number of sets that kept today's value; zero removes the count key
                // rather than storing 0, so an absent key means none were kept.
                if (count == 0L) {
                    preferences.d(countKey);
                } else {
                    preferences.e(countKey, count);
                }
                break;
        }
        return result;
    }

    /**
     * The parameter only selects this overload; its value is never read.
     */
    public MultiFunctionDispatcher(DailyPrefs unused) {
        this.kind = 15; // Selects the daily preference cleanup in the default branch
    }
}
