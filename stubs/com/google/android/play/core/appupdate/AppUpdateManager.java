// Stand-in for Play Core in-app updates (com.google.android.play:app-update).
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    private static AppUpdateInfo available = new AppUpdateInfo(1, 0);
    // The options of the last update flow started, for a test to read.
    public static AppUpdateOptions startedFlow;

    // A test's own call: the update the store offers from now on (null: none).
    public static void setAvailableUpdate(AppUpdateInfo info) {
        available = info != null ? info : new AppUpdateInfo(1, 0);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(available);
    }

    // launcher: the caller's result launcher; the store's flow screen is not rebuilt.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Object launcher, AppUpdateOptions options) {
        if (info.updateAvailability() != 2 || !info.isUpdateTypeAllowed(options.appUpdateType())) return false;
        startedFlow = options;
        return true;
    }
}
