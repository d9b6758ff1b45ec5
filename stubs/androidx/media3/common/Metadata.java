// Stand-in for androidx.media3 (Metadata): plain, only the members the app's merged classes use.
package androidx.media3.common;

public final class Metadata {
}
