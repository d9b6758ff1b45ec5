// Stand-in for Dexter (com.karumi:dexter): reports the permissions as the context already holds them; asks nobody.
package com.karumi.dexter;

import com.karumi.dexter.listener.PermissionRequest;
import java.util.List;

public final class MultiplePermissionsReport {
    private final List<PermissionRequest> denied;

    MultiplePermissionsReport(List<PermissionRequest> denied) {
        this.denied = denied;
    }

    public boolean areAllPermissionsGranted() {
        return denied.isEmpty();
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return false;
    }
}
