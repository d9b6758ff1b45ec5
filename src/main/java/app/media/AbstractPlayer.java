/*
 * Base for players that keep one optional callback per playback event plus a public mute flag, all
 * public fields that event forwarders and tasks read or set directly; clearListeners drops every
 * callback at once.
 */
package app.media;

public abstract class AbstractPlayer implements MediaPlayerBase {
    public OnBufferingUpdateListener bufferingListener;
    public OnCompletionListener completionListener;
    public OnErrorListener errorListener;
    public OnInfoListener infoListener;
    public boolean muted;
    public OnPreparedListener preparedListener;
    public OnSeekCompleteListener seekCompleteListener;
    public OnVideoSizeChangedListener videoSizeListener;

    public final void clearListeners() {
        this.preparedListener = null;
        this.bufferingListener = null;
        this.completionListener = null;
        this.seekCompleteListener = null;
        this.videoSizeListener = null;
        this.errorListener = null;
        this.infoListener = null;
    }
}
