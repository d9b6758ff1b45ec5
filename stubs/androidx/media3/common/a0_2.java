// Stand-in for androidx.media3 (MediaMetadata under its R8 name): plain, only the members the app's merged classes use.
package androidx.media3.common;

public final class a0_2 {
}
