/*
 * Holds a pair of untyped values whose meaning is fixed by the constructor that sets kind. One
 * class thus serves as an insets-bounds pair, a lock-file path and channel, an HPKE key-agreement
 * helper, a Crashlytics settings loader, a digest-to-hex cache, a caption-track builder, a
 * platform detector and a password-save remote call. Methods never check kind: each casts first
 * and second to the types its matching constructor stored, so it may only be called on a holder
 * built that way. lockFile, digestToHex and fillClosedCaptions also write into the pair, so state
 * persists between calls.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;
import android.view.WindowInsetsAnimation;

import androidx.core.view.b2_2;
import androidx.media3.common.c0_2;

import app.ads.AdEventHandler;
import app.ads2.ConcatHelper;
import app.checks.Checks;
import app.digest.DigestHolder;
import app.hashing.DigestFactory;
import app.keys.CacheKey;
import app.media.MiscUtils;
import app.media.TrackSource;
import app.pools.SyncPools;
import app.support.BoundedCache;
import app.support.HexTable;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.auth_api.zbaj;
import com.google.android.gms.internal.auth_api.zbax;
import com.google.android.gms.internal.auth_api.zbc;
import com.google.android.gms.internal.auth_api.zbg;
import com.google.android.gms.internal.auth_api.zbm;
import com.google.android.gms.internal.firebase_auth_api.k0_2;
import com.google.android.gms.internal.firebase_auth_api.zzmi;
import com.google.android.gms.internal.firebase_auth_api.zzmk;
import com.google.android.gms.internal.firebase_auth_api.zzms;
import com.google.android.gms.internal.firebase_auth_api.zznb;
import com.google.android.gms.internal.firebase_auth_api.zznd;
import com.google.android.gms.internal.firebase_auth_api.zznt;
import com.google.android.gms.internal.firebase_auth_api.zzqu;
import com.google.android.gms.internal.firebase_auth_api.zzzi;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.reflect.w_2;
import com.elvalio.itelmobiledialer.database.DialerDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypedHolder implements RemoteCall, zzmi, SuccessContinuation {

    /**
     * Set once by every constructor. The typed constructors use 0, 1, 2, 4, 6, 9 and 11, and the
     * int constructors take any value. Only toString reads it.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Leaves first and second null; they are public and can be assigned afterwards, as p expects
     * of first and second.
     */
    public TypedHolder(int kind, boolean bool) {
        this.kind = kind;
    }

    /**
     * Kind 8 gets the BoundedCache and the pool of 10 DigestFactory instances that digestToHex
     * reads back from first and second. Every other kind gets two new Rects.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8 -> {
                first = new BoundedCache(1000L);
                second = SyncPools.create(10, new DigestFactory());
            }
            default -> {
                first = new Rect();
                second = new Rect();
            }
        }
    }

    /**
     * toString prints first as lower and second as upper, so the g result must stay in first.
     */
    public TypedHolder(WindowInsetsAnimation.Bounds bounds) {
        kind = 1;
        first = b2_2.g(bounds);
        second = b2_2.f(bounds);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "Bounds{lower=" + first + " upper=" + second + "}";
            default:
                return super.toString();
        }
    }

    public TypedHolder(DialerDatabase dialerdatabase) {
        kind = 0;
        first = dialerdatabase;
        second = new EntityInserter(1);
    }

    public void fillClosedCaptions(TrackSource output, com.google.android.material.navigation.j_2 idSource) {
        // second is the array the List constructor sized to the list, so index count addresses the
        // same caption in both.
        MiscUtils[] trackOutputs = (MiscUtils[]) second;
        for (int count = 0; count < trackOutputs.length; count++) {
            // The a and c calls must precede reading idSource.c, which becomes the track id passed
            // with 3 to output.track.
            idSource.a();
            idSource.c();
            MiscUtils trackOutput = output.track(idSource.c, 3);
            androidx.media3.common.n_2 format = (androidx.media3.common.n_2) ((List) first).get(count);
            String id = format.m;
            // Only the CEA-608 and CEA-708 MIME strings pass this check, and the message names the
            // offending value.
            boolean isCaption = "application/cea-608".equals(id) || "application/cea-708".equals(id);
            Checks.checkArgument("Invalid closed caption MIME type provided: " + id, isCaption);
            String b = format.a;
            // A format without an a value takes idSource.e instead, after one more c call.
            if (b == null) {
                idSource.c();
                b = (String) idSource.e;
            }
            androidx.media3.common.m_2 ad = new androidx.media3.common.m_2();
            ad.a = b;
            ad.l = c0_2.i(id);
            ad.e = format.e;
            ad.d = format.d;
            ad.E = format.F;
            ad.o = format.p;
            // The new format is written to the track, and the track is kept in the array slot that
            // starts null.
            trackOutput.format(new androidx.media3.common.n_2(ad));
            trackOutputs[count] = trackOutput;
        }
    }

    // HPKE shared secret: labeled extract of the DH result, then labeled expand with the KEM context.
    @Override
    public byte[] b(byte[] parameter, zzmk keyPair) throws GeneralSecurityException {
        // second is the key agreement chosen by the AdEventHandler constructor, and first is that
        // handler, so this method needs a kind 4 holder.
        byte id[] = ((zznb) second).a(keyPair.a.b(), parameter);
        byte id2[] = zzzi.d(parameter, keyPair.b.b());
        byte suiteId[] = zzzi.d(zzms.m, zzms.b);
        AdEventHandler parameterid = (AdEventHandler) first;
        // The MAC length of the algorithm named by the handler's label sets the output size, for
        // example 32 bytes for HmacSHA256. It is also encoded through zzms.b(2, len) into the
        // expand info.
        int len = Mac.getInstance(parameterid.label).getMacLength();
        byte id3[] = zzzi.d(zzms.b(2, len), zzms.o, suiteId, "shared_secret".getBytes(zzqu.a), id2);
        return parameterid.hkdfExpand(parameterid.hmac(zzzi.d(zzms.o, suiteId, "eae_prk".getBytes(zzqu.a), id), null), len, id3);
    }

    public TypedHolder(DialerTaskRunner dialertaskrunner) {
        kind = 11;
        Context context = ((Context) dialertaskrunner.owner);
        int resourcesIdentifier = com.google.firebase.crashlytics.internal.common.f_2.e(context,
                "com.google.firebase.crashlytics.unity_version", "string");
        // A nonzero identifier from f_2.e for the unity_version string resource marks Unity: first
        // becomes "Unity" and second holds the version string.
        if (resourcesIdentifier != 0) {
            first = "Unity";
            String string = context.getResources().getString(resourcesIdentifier);
            second = string;
            String message = ConcatHelper.concat("Unity Editor version is: ", string);
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
        } else {
            boolean isFlutter = false;
            AssetManager assets = context.getAssets();
            if (assets != null) {
                try {
                    // Opening the asset is only a probe, and the stream is closed at once. An
                    // IOException means not Flutter, as does a null AssetManager.
                    InputStream open = assets.open("flutter_assets/NOTICES.Z");
                    if (open != null) {
                        open.close();
                    }
                    isFlutter = true;
                } catch (IOException e) {
                }
            }
            if (isFlutter) {
                first = "Flutter";
                second = null;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
            } else {
                // With neither platform found, both fields stay null.
                first = null;
                second = null;
            }
        }
    }

    public String digestToHex(CacheKey key) {
        String hex;
        // The cache in first is guarded by locking on itself. Lookup and put take separate locks,
        // so two threads missing the same key can both compute the hex and the later put wins.
        synchronized (first) {
            hex = (String) ((BoundedCache) first).get(key);
        }
        if (hex == null) {
            // The holder taken from second.d() is handed back through second.c() in finally, even
            // when digesting throws.
            DigestHolder holder = (DigestHolder) ((w_2) second).d();
            try {
                key.updateDigest(holder.digest);
                byte[] digest = holder.digest.digest();
                char[] digits;
                char[] buffer = HexTable.buffer;
                // HexTable.buffer is a shared static array, so filling it and copying it into the
                // String must happen under its lock.
                synchronized (buffer) {
                    for (int count = 0; count < digest.length; count++) {
                        // Masking with 255 turns a negative byte into an index of 0 to 255. For
                        // example, byte -85 becomes 171, so digits[10] then digits[11] are
                        // written. Each byte fills two slots, high nibble first.
                        int card = digest[count] & 255;
                        digits = HexTable.digits;
                        buffer[count * 2] = digits[card >>> 4];
                        buffer[(count * 2) + 1] = digits[card & 15];
                    }
                    hex = new String(buffer);
                }
            } finally {
                ((w_2) second).c(holder);
            }
        }
        // Runs after a cache hit too, putting the same value again.
        synchronized (first) {
            ((BoundedCache) first).put(key, hex);
        }
        return hex;
    }

    // Creates the lock file if needed and keeps an exclusive lock on its channel.
    public void lockFile() throws IOException {
        String first = (String) this.first;
        // A non-null second means the lock is already held, so repeated calls do nothing.
        if ((java.nio.channels.FileChannel) this.second == null) {
            try {
                File file = new File(first);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // FileOutputStream truncates any existing file. lock() then blocks until an
                // exclusive lock on the whole file is granted.
                java.nio.channels.FileChannel channel = new FileOutputStream(file).getChannel();
                this.second = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable e) {
                // On any failure the channel is closed and second cleared, so a later call starts
                // over. The error is then wrapped with the path.
                java.nio.channels.FileChannel channel2 = (java.nio.channels.FileChannel) this.second;
                if (channel2 != null) {
                    channel2.close();
                }
                this.second = null;
                throw new IllegalStateException(ConcatHelper.concat(
                        "Unable to lock file: '", first, "'."), e);
            }
        }
    }

    @Override
    public Task then(@androidx.annotation.Nullable Object obj) throws InterruptedException, ExecutionException, JSONException {
        com.google.firebase.crashlytics.internal.settings.b_2 controller = (com.google.firebase.crashlytics.internal.settings.b_2) second;
        // Blocks the calling thread until the submitted task finishes. A null result skips all
        // caching and still returns a completed task.
        JSONObject jsonobject = (JSONObject) ((com.google.firebase.crashlytics.internal.concurrency.d_2) first).c.a.submit(new androidx.work.impl.utils.f_2(this, 10)).get();
        if (jsonobject != null) {
            com.google.firebase.crashlytics.internal.settings.a_2 settings = controller.c.D(jsonobject);
            com.bumptech.glide.load.resource.bitmap.k_2 store = (com.bumptech.glide.load.resource.bitmap.k_2) controller.e;
            long expiresAt = settings.c;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            FileWriter writer = null;
            try {
                // The expires_at value comes from the parsed settings. A failed write is logged
                // and not rethrown, so later steps still run.
                jsonobject.put("expires_at", expiresAt);
                writer = new FileWriter((File) store.b);
                writer.write(jsonobject.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                com.google.firebase.crashlytics.internal.common.f_2.b(writer, "Failed to close settings writer.");
            }
            com.google.firebase.crashlytics.internal.settings.b_2.d("Loaded settings: ", jsonobject);
            // The instance identifier is stored under existing_instance_identifier in the
            // com.google.firebase.crashlytics preferences; apply writes it asynchronously.
            String f = (String) controller.b.g;
            SharedPreferences.Editor edit = controller.a.getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            edit.putString("existing_instance_identifier", f);
            edit.apply();
            // trySetResult, unlike setResult, does not throw if the task was already completed.
            controller.h.set(settings);
            ((TaskCompletionSource) controller.i.get()).trySetResult(settings);
        }
        return Tasks.forResult(null);
    }

    @Override
    public void p(Api.AnyClient anyclient, TaskCompletionSource taskcompletionsource) {
        zbg client = (zbg) anyclient;
        IInterface callback = new com.google.android.gms.internal.auth_api.b_2((zbaj) first, taskcompletionsource);
        zbm service = (zbm) client.getService();
        SavePasswordRequest savepasswordrequest = (SavePasswordRequest) second;
        client.getContext();
        int len = zbax.a;
        ComplianceOptions.Builder builder = new ComplianceOptions.Builder();
        ComplianceOptions build = new ComplianceOptions(-1, -1, 0, true);
        ApiMetadata.Builder builder2 = new ApiMetadata.Builder();
        builder2.a = build;
        ApiMetadata build2 = builder2.a();
        // The parcel holds the interface token, the callback binder, the request and the metadata,
        // in that order, and is sent with code 2, so the fields must be written in exactly this
        // sequence.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.b);
        int len2 = zbc.a;
        parcel.writeStrongBinder(callback.asBinder());
        zbc.b(parcel, savepasswordrequest);
        zbc.b(parcel, build2);
        service.v0(2, parcel);
    }

    @Override
    public byte[] zza() throws GeneralSecurityException {
        // Compares the bytes of the handler's KDF id with zzms.f via Arrays.equals, and throws on
        // any mismatch before returning zzms.b.
        if (!Arrays.equals(((AdEventHandler) first).getKdfId(), zzms.f)) {
            throw new GeneralSecurityException("Could not determine HPKE KEM ID");
        }
        return zzms.b;
    }

    /**
     * The controller goes into second and the executors into first, the slots that then() casts
     * them from.
     */
    public TypedHolder(com.google.firebase.crashlytics.internal.settings.b_2 controller, com.google.firebase.crashlytics.internal.concurrency.d_2 executors) {
        kind = 6;
        second = controller;
        first = executors;
    }

    // Uses Conscrypt's XDH when it is available, otherwise the fallback implementation.
    public TypedHolder(AdEventHandler parameterkey) {
        kind = 4;
        first = parameterkey;
        Object agreement;
        try {
            Provider p = zznt.a();
            if (p == null) {
                throw new GeneralSecurityException("Conscrypt is not available.");
            }
            // These lookups only probe that the provider supports XDH. Any
            // GeneralSecurityException from them or from conscrypt.b() selects k0_2(11), and b()
            // later casts whichever object ends up in second to zznb.
            KeyFactory.getInstance("XDH", p);
            KeyAgreement.getInstance("XDH", p);
            zznd conscrypt = new zznd(p);
            agreement = conscrypt;
            conscrypt.b();
        } catch (GeneralSecurityException gendrop) {
            agreement = new k0_2(11);
        }
        second = agreement;
    }

    public TypedHolder(String path) {
        kind = 2;
        // The lock path is the given path plus ".lck", for example "cache" becomes "cache.lck".
        // second stays null until lockFile opens the channel.
        first = path.concat(".lck");
    }

    public TypedHolder(List list) {
        kind = 9;
        first = list;
        // One slot per list entry, all null until fillClosedCaptions fills them in list order.
        second = new MiscUtils[list.size()];
    }
}
