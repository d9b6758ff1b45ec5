/*
 * A two-slot holder whose methods cast first and second according to how the slots were filled.
 * acquire takes an exclusive lock on a lock file in the app's files directory and keeps the
 * channel and lock, which release2 later releases. Other uses are an AES parameter builder
 * (setKeySize, then buildKey), a lazy extractor lookup guarded by a missing flag, a provider, and
 * a builder whose info must be set through b before build.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import crypto.AesParameters;
import crypto.Variant;

import com.google.android.gms.internal.consent_sdk.j0_2;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.measurement.k1;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;
import com.google.common.reflect.w_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.dialer.ui2.PlatformApiHelper;
import extractor.Extractor;
import inject.Factory;
import inject.Provider;

public final class CrossProcessLock implements zzay, k1, Provider {
    public Object first;
    public Object second;

    public CrossProcessLock(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * channel.lock() blocks until the lock is granted. On an IOException, an Error or an
     * overlapping lock it logs, releases whatever was obtained and returns null, so callers must
     * handle a null result.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new CrossProcessLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ex) {}
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ex) {}
            }
            return null;
        }
    }

    /**
     * Hands the name held in second and the value to the target in first, then returns that target
     * so calls can be chained.
     */
    @Override
    public zzg a(zzao value) {
        zzg target = (zzg) this.first;
        target.f((String) this.second, value);
        return target;
    }

    /**
     * Sets the info that build requires and returns this for chaining.
     */
    @Override
    public CrossProcessLock b(zzbs info) {
        this.second = info;
        return this;
    }

    /**
     * Both slots must be filled; when first came from setKeySize it is 16 or 32. A missing slot
     * throws GeneralSecurityException instead of building partial parameters.
     */
    public AesParameters buildKey() throws GeneralSecurityException {
        Integer keySize = (Integer) this.first;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((Variant) this.second == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new AesParameters(keySize, (Variant) this.second);
    }

    /**
     * The constructor is not cached: each call repeats the lookup until a ClassNotFoundException
     * sets the missing flag, after which calls return null at once. Other lookup failures throw
     * RuntimeException and leave the flag unset, so the next call retries. The lookup runs under
     * the flag's lock; instantiation runs outside it.
     */
    public Extractor createExtractor(Object... args) {
        AtomicBoolean missing = (AtomicBoolean) this.second;
        Constructor constructor = null;
        synchronized (missing) {
            if (!((AtomicBoolean) this.second).get()) {
                try {
                    constructor = ((PlatformApiHelper) this.first).loadExtractorConstructor();
                } catch (ClassNotFoundException e) {
                    // The extension is absent; skip the lookup from now on.
                    ((AtomicBoolean) this.second).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Any failure of the constructor, including an exception it throws itself, surfaces as
            // IllegalStateException.
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Needs an instance from acquire. The lock is released before the channel is closed; if
     * release throws, close is skipped and only a log entry is left.
     */
    public void release2() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    /**
     * Only 16 or 32 pass; for example 24 throws. The value is stored boxed in first for buildKey.
     */
    public void setKeySize(int n) throws InvalidAlgorithmParameterException {
        if (n != 16 && n != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                    Integer.valueOf(n)));
        }
        this.first = n;
    }

    @Override
    public Object get() {
        com.google.firebase.sessions.b_2 sessionInfo = (com.google.firebase.sessions.b_2) ((Factory) this.first).get();
        kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) ((com.google.android.play.integrity.internal.k_2) this.second).a;
        return new com.google.firebase.sessions.settings.d_2(sessionInfo, context);
    }

    /**
     * The message names the missing type, built from its canonical name.
     */
    public j0_2 build() {
        zzbs info = (zzbs) this.second;
        if (info == null) {
            throw new IllegalStateException(String.valueOf(zzbs.class.getCanonicalName()).concat(" must be set"));
        }
        return new j0_2((com.google.android.gms.internal.consent_sdk.b_2) this.first, info);
    }

    /**
     * Variant 10 creates an empty reference and map. Any other value starts from the shared base;
     * second becomes a 10-element copy of its array, so writes to it leave the base untouched.
     */
    public CrossProcessLock(int variant) {
        switch (variant) {
            case 10:
                this.first = new AtomicReference<>();
                this.second = new androidx.collection.ArrayMap(0);
                return;
            default:
                {
                    CrossProcessLock base = com.google.crypto.tink.internal.a_2.c;
                    this.first = new w_2((w_2) base.first);
                    this.second = Arrays.copyOf((long[]) base.second, 10);
                    return;
                }
        }
    }

    /**
     * The flag starts false, so the first createExtractor call attempts the lookup.
     */
    public CrossProcessLock(PlatformApiHelper helper) {
        this.first = helper;
        this.second = new AtomicBoolean(false);
    }

    /**
     * Both slots start null, so buildKey and build throw until they are filled.
     */
    public CrossProcessLock() {}
}
