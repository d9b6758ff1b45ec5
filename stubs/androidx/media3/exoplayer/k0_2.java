// Stand-in for androidx.media3 (ExoPlayerImplInternal under its R8 name: only used as a type): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public class k0_2 {
}
