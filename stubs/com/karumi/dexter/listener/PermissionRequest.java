// Stand-in for Dexter (com.karumi:dexter): reports the permissions as the context already holds them; asks nobody.
package com.karumi.dexter.listener;

public final class PermissionRequest {
    private final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
