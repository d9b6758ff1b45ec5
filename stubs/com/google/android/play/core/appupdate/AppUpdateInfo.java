// Stand-in for Play Core in-app updates (com.google.android.play:app-update).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;
    private final int allowedTypes;

    // availability: 1 none, 2 available, 3 in progress; allowedTypes: bit (1 << type), 0 flexible, 1 immediate.
    public AppUpdateInfo(int availability, int allowedTypes) {
        this.availability = availability;
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(int type) {
        return (allowedTypes & (1 << type)) != 0;
    }
}
