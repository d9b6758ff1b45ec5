/*
 * Completes a TaskCompletionSource with the installation's fid once a registration entry reaches a
 * settled state. The same source is shared with whoever created it, and trySetResult leaves an
 * already-completed task unchanged, so only the first settled entry delivers its fid.
 */
package installations.internal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation;

import installations.local.InstallationEntry;

public final class CompletionListener implements RegistrationListener {
    public final TaskCompletionSource completionSource;

    public CompletionListener(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override // installations.internal.RegistrationListener
    public final boolean handleException(Exception exc) {
        // Always returns false and never touches the task, so an exception never completes it.
        return false;
    }

    @Override // installations.internal.RegistrationListener
    public final boolean handleRegistrationState(InstallationEntry entry) {
        // Only UNREGISTERED, REGISTERED and REGISTER_ERROR complete the task and return true; any
        // other status returns false and leaves it pending.
        if (entry.status == PersistedInstallation.RegistrationStatus.UNREGISTERED || entry.status == PersistedInstallation.RegistrationStatus.REGISTERED || entry.status == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
            this.completionSource.trySetResult(entry.fid);
            return true;
        }
        return false;
    }
}
