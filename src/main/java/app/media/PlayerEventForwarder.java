/*
 * Adapts the platform MediaPlayer's seven callback interfaces to the app's own listener types, so
 * a single instance can serve as every one of those MediaPlayer listeners. Each callback resolves
 * the PlatformPlayer through a weak reference, reads the matching listener field on that player,
 * and calls it with the PlatformPlayer rather than the MediaPlayer. Each callback catches every
 * Throwable at two levels: an inner catch around the app listener and an outer catch around the
 * lookup, each passing the throwable to sya.ycx with a distinct number.
 */
package app.media;

import android.media.MediaPlayer;

import com.bytedance.sdk.openadsdk.oty.sya;

import java.lang.ref.WeakReference;

public final class PlayerEventForwarder implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Held weakly, so this forwarder alone does not keep the PlatformPlayer from being collected;
     * after collection every callback finds null and does nothing, with the two boolean callbacks
     * returning false.
     */
    public final WeakReference playerRef;

    /**
     * Passes percent through unchanged to the player's buffering listener; the MediaPlayer
     * argument is ignored because the listener is given the PlatformPlayer instead.
     */
    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        try {
            PlatformPlayer player = (PlatformPlayer) this.playerRef.get();
            if (player != null) {
                try {
                    // Read into a local so the null check and the call use the same value even if
                    // clearListeners nulls the field in between.
                    OnBufferingUpdateListener bufferingListener = player.bufferingListener;
                    if (bufferingListener != null) {
                        bufferingListener.onBufferingUpdate(player, percent);
                    }
                } catch (Throwable th) {
                    sya.ycx(th, "", "", "", 97);
                }
            }
        } catch (Throwable th2) {
            // The outer catch covers failures outside the listener call, such as a
            // ClassCastException if the referent is not a PlatformPlayer.
            sya.ycx(th2, "", "", "", 433);
        }
    }

    /**
     * Forwards end of playback; a throwing listener goes to sya.ycx and is not rethrown, so this
     * callback returns normally to MediaPlayer.
     */
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            PlatformPlayer player = (PlatformPlayer) this.playerRef.get();
            if (player != null) {
                try {
                    OnCompletionListener completionListener = player.completionListener;
                    if (completionListener != null) {
                        completionListener.onCompletion(player);
                    }
                } catch (Throwable th) {
                    sya.ycx(th, "", "", "", 88);
                }
            }
        } catch (Throwable th2) {
            sya.ycx(th2, "", "", "", 445);
        }
    }

    /**
     * Returns true only when the player is still reachable, an error listener is set and that
     * listener returns true; every other path, including a throwing listener, returns false. For
     * example, with no listener set, handled is false and false is returned, which MediaPlayer
     * treats as an unhandled error and goes on to call onCompletion.
     */
    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            PlatformPlayer player = (PlatformPlayer) this.playerRef.get();
            if (player != null) {
                boolean handled;
                try {
                    OnErrorListener errorListener = player.errorListener;
                    // Short-circuit: a null listener is never called and handled is then false.
                    handled = errorListener != null && errorListener.onError(player, what, extra);
                } catch (Throwable th) {
                    // A listener that throws counts as not handled.
                    sya.ycx(th, "", "", "", 126);
                    handled = false;
                }
                if (handled) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th2) {
            sya.ycx(th2, "", "", "", 395);
            return false;
        }
    }

    /**
     * Same decision as onError: true only when a reachable player has an info listener that
     * returns true; a missing player, a missing listener or a thrown exception all yield false.
     */
    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            PlatformPlayer player = (PlatformPlayer) this.playerRef.get();
            if (player != null) {
                boolean handled;
                try {
                    OnInfoListener infoListener = player.infoListener;
                    handled = infoListener != null && infoListener.onInfo(player, what, extra);
                } catch (Throwable th) {
                    sya.ycx(th, "", "", "", 135);
                    handled = false;
                }
                if (handled) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th2) {
            sya.ycx(th2, "", "", "", 382);
            return false;
        }
    }

    /**
     * Forwards the prepared event to the player's prepared listener, with the same two-level catch
     * as the other callbacks.
     */
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            PlatformPlayer player = (PlatformPlayer) this.playerRef.get();
            if (player != null) {
                try {
                    OnPreparedListener preparedListener = player.preparedListener;
                    if (preparedListener != null) {
                        preparedListener.onPrepared(player);
                    }
                } catch (Throwable th) {
                    sya.ycx(th, "", "", "", 79);
                }
            }
        } catch (Throwable th2) {
            sya.ycx(th2, "", "", "", 457);
        }
    }

    /**
     * Forwards seek completion with the same weak lookup and two-level catch.
     */
    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            PlatformPlayer player = (PlatformPlayer) this.playerRef.get();
            if (player != null) {
                try {
                    OnSeekCompleteListener seekCompleteListener = player.seekCompleteListener;
                    if (seekCompleteListener != null) {
                        seekCompleteListener.onSeekComplete(player);
                    }
                } catch (Throwable th) {
                    sya.ycx(th, "", "", "", 106);
                }
            }
        } catch (Throwable th2) {
            sya.ycx(th2, "", "", "", 421);
        }
    }

    /**
     * MediaPlayer reports only width and height, so 1 and 1 are passed as sarNum and sarDen; for
     * example, a 1280x720 report reaches the listener as (player, 1280, 720, 1, 1).
     */
    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        try {
            PlatformPlayer player = (PlatformPlayer) this.playerRef.get();
            if (player != null) {
                try {
                    OnVideoSizeChangedListener videoSizeListener = player.videoSizeListener;
                    if (videoSizeListener != null) {
                        videoSizeListener.onVideoSizeChanged(player, width, height, 1, 1);
                    }
                } catch (Throwable th) {
                    sya.ycx(th, "", "", "", 118);
                }
            }
        } catch (Throwable th2) {
            sya.ycx(th2, "", "", "", 409);
        }
    }

    /**
     * Only a weak reference is kept; the caller must keep the PlatformPlayer reachable elsewhere
     * for events to be delivered.
     */
    public PlayerEventForwarder(PlatformPlayer player) {
        this.playerRef = new WeakReference<>(player);
    }
}
