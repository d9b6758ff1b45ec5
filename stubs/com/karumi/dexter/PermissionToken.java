// Stand-in for Dexter (com.karumi:dexter): reports the permissions as the context already holds them; asks nobody.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
