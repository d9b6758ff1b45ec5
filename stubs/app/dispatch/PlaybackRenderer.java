// Stand-in for media3's audio renderer base (R8-renamed into app.dispatch).
package app.dispatch;

public abstract class PlaybackRenderer extends androidx.media3.exoplayer.e_2 {
}
