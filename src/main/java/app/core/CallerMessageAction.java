/*
 * Packs one of four deferred actions into a single Function1. The variant field picks the branch
 * in invoke, the three Object fields carry that branch's inputs, and the invoke argument supplies
 * the context: a SqlConnection, an InMobiNative, a Throwable or a preferences edit object. Variant
 * 0 counts matching rows in messages. Variants 1 and 2 hand everything to static a methods. The
 * remaining branch rebuilds id sets read from the edit object, alongside a count under
 * RecentIdStore.countKey and the last id under lastIdKey. Any Throwable raised inside invoke
 * leaves it unchanged through rethrow.
 */
package app.core;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;
import com.inmobi.media.cf_2;
import com.inmobi.media.xb_2;

import kotlin.jvm.functions.Function1;
import app.sql.SqlConnection;
import app.sql.SqlStatement;
import app.store.RecentIdStore;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.Job;

public final class CallerMessageAction implements Function1 {
    /**
     * Chooses the branch in invoke. Values 0, 1 and 2 have their own cases; every other value,
     * including the 3 set by the RecentIdStore constructor, takes the default branch.
     */
    public final int variant;
    /**
     * Untyped because their meaning depends on variant, and invoke casts them per branch. For
     * example, in variant 0 key is the caller id, owner the number and details the message
     * content.
     */
    public final Object owner;
    public final Object key;
    public final Object details;

    /**
     * Fixes variant 2, whose branch passes owner, key, details and the Throwable given to invoke
     * to xb_2.a.
     */
    public CallerMessageAction(xb_2 owner, String key, Job details) {
        this.variant = 2;
        this.owner = owner;
        this.key = key;
        this.details = details;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    String callerId = (String) this.key;
                    String number = (String) this.owner;
                    String messagecontent = (String) this.details;
                    SqlConnection db = (SqlConnection) obj;
                    String sql = "SELECT COUNT(*) FROM messages WHERE callerid = ? AND number = ? AND messagecontent = ?";
                    SqlStatement stmt = db.prepare(sql);
                    try {
                        // Each null input is bound with bindNull. In SQL, column = NULL matches no
                        // row, so a null caller id, number or content yields a count of 0.
                        if (callerId == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, callerId);
                        }
                        if (number == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindText(2, number);
                        }
                        if (messagecontent == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindText(3, messagecontent);
                        }
                        // Stays 0 when step yields no row. Otherwise the COUNT is read as a long,
                        // narrowed to int and boxed as the return value; the finally closes the
                        // statement even if a bind or step throws.
                        int count = 0;
                        if (stmt.step()) {
                            count = (int) stmt.getLong(0);
                        }
                        return count;
                    } finally {
                        stmt.close();
                    }
                }
                case 1: {
                    return Hd.a((Hd) this.key, (cf_2) this.owner, (AdMetaInfo) this.details, (InMobiNative) obj);
                }
                case 2: {
                    return xb_2.a((xb_2) this.owner, (String) this.key, (Job) this.details, (Throwable) obj);
                }
                default: {
                    final String itemId = (String) this.key;
                    final String setName = (String) this.owner;
                    androidx.datastore.preferences.core.e_2 key = (androidx.datastore.preferences.core.e_2) this.details;
                    androidx.datastore.preferences.core.b_2 edit = (androidx.datastore.preferences.core.b_2) obj;
                    Long default1 = 0L;
                    // When the value read under lastIdKey equals itemId, the count is left as it
                    // is. Only if RecentIdStore.findKey returns a key whose a differs from setName
                    // is RecentIdStore.remove called and a copy of key's set plus itemId passed to
                    // edit.f.
                    if (((String) com.bumptech.glide.d_2.p(edit, RecentIdStore.lastIdKey, "")).equals(itemId)) {
                        androidx.datastore.preferences.core.e_2 key2 = RecentIdStore.findKey(edit, itemId);
                        if (key2 != null && !key2.a.equals(setName)) {
                            RecentIdStore.remove(edit, itemId);
                            Set<String> current = (Set<String>) com.bumptech.glide.d_2.p(edit, key, new HashSet());
                            // The copy is needed because adding to it leaves the set read from
                            // edit unmodified.
                            HashSet<String> set = new HashSet<String>(current);
                            set.add(itemId);
                            edit.f(key, set);
                        }
                    } else {
                        // When the limit is reached, the lowest id across all stored sets is evicted.
                        long v = 30L;
                        long longValue = (Long) com.bumptech.glide.d_2.p(edit, RecentIdStore.countKey, default1);
                        // Eviction runs only when the count plus one equals 30 exactly. With a
                        // count of 29 it runs, longValue drops to 28, and the final +1 stores 29.
                        // With a count of 28 it is skipped and 29 is stored.
                        if (longValue + 1L == v) {
                            long longValue1 = (Long) com.bumptech.glide.d_2.p(edit, RecentIdStore.countKey, 0L);
                            Set hashSet = new HashSet();
                            String str = null;
                            String str2 = "";
                            for (Map.Entry entry : (Set<Map.Entry>) edit.a().entrySet()) {
                                Set<String> set = entry.getValue() instanceof Set ? (Set) entry.getValue() : null;
                                if (set == null) {
                                    continue;
                                }
                                Iterator<String> it = set.iterator();
                                while (it.hasNext()) {
                                    String str3 = it.next();
                                    // Ids are compared as strings with compareTo, so "100" sorts
                                    // before "99". Whichever set holds the smallest id supplies
                                    // hashSet, and its key's a field supplies str2.
                                    if (str == null || str.compareTo(str3) > 0) {
                                        hashSet = set;
                                        str2 = ((androidx.datastore.preferences.core.e_2) entry.getKey()).a;
                                        str = str3;
                                    }
                                }
                            }
                            Set<String> set2 = new HashSet<String>(hashSet);
                            set2.remove(str);
                            edit.f(androidx.datastore.preferences.core.d_2.f(str2), set2);
                            // Comes from a second read of countKey. It is written at once and then
                            // overwritten by the +1 store below.
                            longValue = longValue1 - 1;
                            edit.f(RecentIdStore.countKey, Long.valueOf(longValue));
                        }
                        Set<String> set3 = (Set<String>) com.bumptech.glide.d_2.p(edit, key, new HashSet());
                        HashSet<String> hashSet2 = new HashSet<String>(set3);
                        hashSet2.add(itemId);
                        edit.f(key, hashSet2);
                        edit.f(RecentIdStore.countKey, Long.valueOf(longValue + 1L));
                        edit.f(RecentIdStore.lastIdKey, itemId);
                    }
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    public CallerMessageAction(Object o, int variant, Object owner, Object details) {
        this.variant = variant;
        this.key = o;
        this.owner = owner;
        this.details = details;
    }

    public CallerMessageAction(RecentIdStore store, String key, String owner, androidx.datastore.preferences.core.e_2 details) {
        this.variant = 3;
        this.key = key;
        this.owner = owner;
        this.details = details;
    }

    // Rethrows checked exceptions from the statement API without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
