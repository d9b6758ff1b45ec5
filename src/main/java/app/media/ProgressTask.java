/*
 * Progress step for a video controller: it reads the player's current position, stores it through
 * VideoController.setProgress but never below minPosition, and runs onProgressTick. It then sends
 * message 100 to the controller's handler with no delay.
 */
package app.media;

import com.bytedance.sdk.openadsdk.core.syc.dj.sya;

public final class ProgressTask implements Runnable {

    /**
     * Floor for the stored position: minPosition 5000 with a player position of 4200 stores 5000.
     */
    public long minPosition;

    public final sya controller;

    /**
     * When true, the position is neither read nor stored, but onProgressTick and the handler
     * message still run.
     */
    public boolean skipPositionUpdate;

    @Override // java.lang.Runnable
    public final void run() {
        if (VideoController.getPlayer(this.controller) != null) {
            try {
                if (!this.skipPositionUpdate) {
                    PlatformPlayer player = (PlatformPlayer) VideoController.getPlayer(this.controller);
                    long position;
                    try {
                        position = player.mediaPlayer.getCurrentPosition();
                    } catch (Throwable th) {
                        com.bytedance.sdk.openadsdk.oty.sya.ycx(th, "", "", "", 244);
                        // A failing position read falls back to 0, which the max with minPosition
                        // then raises to minPosition.
                        position = 0;
                    }
                    VideoController.setProgress(this.controller, Math.max(this.minPosition, position));
                }
                VideoController.onProgressTick(this.controller);
            } catch (Throwable th2) {
                com.bytedance.sdk.openadsdk.oty.sya.ycx(th2, "", "", "", 1524);
                th2.toString();
            }
        }
        // Sent even when there is no player, as long as the handler exists.
        if (VideoController.getHandler(this.controller) != null) {
            VideoController.getHandler(this.controller).sendEmptyMessageDelayed(100, 0);
        }
    }

    public ProgressTask(sya controller) {
        this.controller = controller;
    }
}
