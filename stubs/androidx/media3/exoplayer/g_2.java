// Stand-in for androidx.media3 (DecoderReuseEvaluation under its R8 name): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public final class g_2 {
}
