// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (ProtocolVersion).
package com.elvalio.http;

public class ProtocolVersion {
    public final String protocol;
    public final int major;
    public final int minor;

    public ProtocolVersion(String protocol, int major, int minor) {
        this.protocol = protocol;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        return protocol + "/" + major + "." + minor;
    }
}
