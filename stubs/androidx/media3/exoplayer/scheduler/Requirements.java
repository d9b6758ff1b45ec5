// Stand-in for androidx.media3 (Requirements): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer.scheduler;

public final class Requirements {
    public Requirements(int requirements) {
    }
}
