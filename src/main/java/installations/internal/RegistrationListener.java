/*
 * Callback pair for registration progress: one for exceptions and one for each new entry state,
 * each answering with a boolean.
 */
package installations.internal;

import installations.local.InstallationEntry;

public interface RegistrationListener {
    boolean handleException(Exception exc);

    boolean handleRegistrationState(InstallationEntry entry);
}
