/*
 * Shared dialer session data. The kind-0 loader callbacks fill the two contact maps from a
 * presence cursor and update the load state.
 */
package app.dialer.ui;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;

import java.util.HashMap;

import loadmanager.LoadManager;

import phonebook.PhonebookDatabase;

public final class DialerSessionState {
    public HashMap contactsById;
    public HashMap contactsByKey;
    public GhostViewWrapper loaderCallbacks;
    public PhonebookDatabase topUpLogDb;
    /**
     * 1 while loading, 0 after loader id 6276 finishes, -1 after it resets.
     */
    public int loadState;
    public ITelMobileDialerGUI dialer;
    public LoadManager sessionCache;

    public static DialerSessionState instance;
}
