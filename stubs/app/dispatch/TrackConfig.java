// Stand-in for media3's AudioSink.AudioTrackConfig (R8-renamed into app.dispatch).
package app.dispatch;

public final class TrackConfig {
}
