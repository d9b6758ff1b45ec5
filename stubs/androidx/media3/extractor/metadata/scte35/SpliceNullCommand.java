// Stand-in for androidx.media3 (SpliceNullCommand): plain, only the members the app's merged classes use.
package androidx.media3.extractor.metadata.scte35;

public final class SpliceNullCommand {
}
