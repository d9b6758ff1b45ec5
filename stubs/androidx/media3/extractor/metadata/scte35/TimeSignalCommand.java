// Stand-in for androidx.media3 (TimeSignalCommand): plain, only the members the app's merged classes use.
package androidx.media3.extractor.metadata.scte35;

public final class TimeSignalCommand {
    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
    }
}
