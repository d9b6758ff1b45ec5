/*
 * One Runnable whose mode picks between delegating to installations.a(forceRefresh) and running a
 * full registration or refresh pass inline. The pass reads the stored entry, obtains an updated
 * one through g or b, writes it back, notifies FID listeners on a change, records the fid in field
 * j, then reports to h on failure or i on success. Storage access is guarded by the static monitor
 * FirebaseInstallations.m together with a ProcessLock; listener notification and the j write use
 * the instance's own monitor.
 */
package installations.internal;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.messaging.FirebaseMessaging;

import app.core.ProcessLock;
import app.task.FidChangeListener;
import installations.local.InstallationEntry;

import java.io.IOException;
import java.util.HashSet;

public final class RegistrationRunnable implements Runnable {
    /**
     * 0 runs installations.a; every other value runs the inline pass in run().
     */
    public final int mode;

    public final FirebaseInstallations installations;
    public final boolean forceRefresh;

    public RegistrationRunnable(FirebaseInstallations installations, boolean forceRefresh, int mode) {
        this.mode = mode;
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.installations.a(this.forceRefresh);
                return;
            default:
                final FirebaseInstallations firebaseInstallations = this.installations;
                boolean force = this.forceRefresh;
                InstallationEntry entry;
                // The monitor serializes threads in this process; ProcessLock.acquire may yield
                // null, and the finally releases only a lock actually obtained, even when the read
                // throws.
                synchronized (FirebaseInstallations.m) {
                    FirebaseApp app = firebaseInstallations.a;
                    app.a();
                    ProcessLock lock = ProcessLock.acquire(app.a);
                    try {
                        entry = firebaseInstallations.c.l();
                    } finally {
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                InstallationEntry updatedEntry;
                try {
                    // REGISTER_ERROR and UNREGISTERED go through g; any other status proceeds
                    // through b only when forced or when field d reports the entry expired,
                    // otherwise the run ends with nothing written and no listener notified.
                    if (entry.status == PersistedInstallation.RegistrationStatus.REGISTER_ERROR
                            || entry.status == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        updatedEntry = firebaseInstallations.g(entry);
                    } else {
                        if (!force && !firebaseInstallations.d.isExpired(entry)) {
                            return;
                        }
                        updatedEntry = firebaseInstallations.b(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    // A failure from g or b ends the run before the write, so the stored entry
                    // stays as it was read.
                    firebaseInstallations.h(e);
                    return;
                }
                // The locks were released after the read, so the read and this write are two
                // separate critical sections rather than one atomic update.
                synchronized (FirebaseInstallations.m) {
                    FirebaseApp app = firebaseInstallations.a;
                    app.a();
                    ProcessLock lock = ProcessLock.acquire(app.a);
                    try {
                        firebaseInstallations.c.k(updatedEntry);
                    } finally {
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                synchronized (firebaseInstallations) {
                    // A registered ID that differs from the previous one (or was not registered before) counts as a change
                    boolean fidChanged;
                    // Example: old UNREGISTERED "x" to new REGISTERED "x" counts as changed; old
                    // REGISTERED "x" to REGISTERED "x" does not; any non-REGISTERED result or
                    // empty fid never does.
                    if ((updatedEntry.status == PersistedInstallation.RegistrationStatus.REGISTERED) && !TextUtils.isEmpty(updatedEntry.fid)) {
                        fidChanged = !TextUtils.equals(entry.fid, updatedEntry.fid)
                                || entry.status != PersistedInstallation.RegistrationStatus.REGISTERED;
                    } else {
                        fidChanged = false;
                    }
                    if (fidChanged) {
                        // Field k is cast to a HashSet of listeners and iterated while holding the
                        // instance monitor; a listener whose messaging d() is null is skipped, and
                        // g(0L) runs only while that messaging's flag k is false, checked under
                        // its own monitor.
                        for (FidChangeListener listener : (HashSet<FidChangeListener>) firebaseInstallations.k) {
                            FirebaseMessaging firebaseMessaging = listener.messaging;
                            if (firebaseMessaging.d() == null) {
                                continue;
                            }
                            // Level 3 is Log.DEBUG, so the message is written only when debug
                            // logging is enabled for the tag.
                            if (Log.isLoggable("FirebaseMessaging", 3)) {
                                Log.d("FirebaseMessaging", "FID Change detected! Triggering re-sync");
                            }
                            synchronized (firebaseMessaging) {
                                if (!firebaseMessaging.k) {
                                    firebaseMessaging.g(0L);
                                }
                            }
                        }
                    }
                }
                // Only a REGISTERED entry updates j; other statuses leave the previous value in
                // place.
                if (updatedEntry.status == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    String fid = updatedEntry.fid;
                    synchronized (firebaseInstallations) {
                        firebaseInstallations.j = fid;
                    }
                }
                if (updatedEntry.status == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    // The REGISTER_ERROR entry has already been persisted above; only the reported
                    // outcome is an error.
                    firebaseInstallations.h(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                    return;
                }
                if (updatedEntry.status == PersistedInstallation.RegistrationStatus.NOT_GENERATED || updatedEntry.status == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                    firebaseInstallations.h(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                }
                // Reached only when the updated status is none of REGISTER_ERROR, NOT_GENERATED or
                // ATTEMPT_MIGRATION.
                firebaseInstallations.i(updatedEntry);
                return;
        }
    }
}
