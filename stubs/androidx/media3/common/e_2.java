// Stand-in for androidx.media3 (AudioAttributes under its R8 name): plain, only the members the app's merged classes use.
package androidx.media3.common;

public final class e_2 {
}
