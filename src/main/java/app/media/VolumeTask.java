/*
 * Applies a mute setting to a video controller's player in one of two modes picked by type. Type 0
 * records the setting through VideoController.setMuted and sets both MediaPlayer channels to
 * silent or full volume; any other type only stores the flag in the player's muted field.
 */
package app.media;

import android.media.MediaPlayer;

import com.bytedance.sdk.openadsdk.oty.sya;

public final class VolumeTask implements Runnable {

    public final int type;

    public final VideoController controller;

    public final boolean muted;

    @Override // java.lang.Runnable
    public final void run() {
        VideoController videoController;
        switch (this.type) {
            case 0:
                boolean muted = this.muted;
                VideoController videoController2 = this.controller;
                // Skipped when the controller is released or has no player, so a task that runs
                // after release does nothing.
                if (!videoController2.isReleased() && VideoController.getPlayer(videoController2) != null) {
                    try {
                        VideoController.setMuted(videoController2, muted);
                        MediaPlayer player = ((PlatformPlayer) VideoController.getPlayer(videoController2)).mediaPlayer;
                        if (player != null) {
                            // Volume is all or nothing: muted sets 0.0 on left and right, and
                            // unmuting sets 1.0, not any earlier level.
                            if (muted) {
                                player.setVolume(0.0f, 0.0f);
                            } else {
                                player.setVolume(1.0f, 1.0f);
                            }
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        sya.ycx(th, "", "", "", 1291);
                        return;
                    }
                }
                return;
            // Stores the flag without touching the MediaPlayer volume.
            default:
                videoController = this.controller;
                if (VideoController.getPlayer(videoController) != null) {
                    ((AbstractPlayer) VideoController.getPlayer(videoController)).muted = this.muted;
                    return;
                }
                return;
        }
    }

    /**
     * Type 0 selects the volume-changing branch; any other value only stores the flag.
     */
    public VolumeTask(VideoController videoController, boolean muted, int type) {
        this.type = type;
        this.controller = videoController;
        this.muted = muted;
    }
}
