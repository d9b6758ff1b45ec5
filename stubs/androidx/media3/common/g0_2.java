// Stand-in for androidx.media3 (Player.Listener under its R8 name): plain, only the members the app's merged classes use.
package androidx.media3.common;

public interface g0_2 {
    default void onMediaMetadataChanged(a0_2 mediaMetadata) {
    }

    default void onCues(Object cues) {
    }

    default void onMetadata(Metadata metadata) {
    }
}
