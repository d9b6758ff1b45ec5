/*
 * Runs one of several player operations on a PlayerController, chosen by kind, so that each can be
 * posted as a Runnable. Kind 0 creates the system player and registers the controller for each of
 * its events. Kind 1 starts playback and informs the weakly held listeners that are still alive.
 * Kinds 2 to 4 send a message to the controller's handler, and kind 5 passes that handler to an
 * external call and clears the reference. Any other kind pauses. Throwables from the guarded calls
 * are passed to a reporting call and not rethrown.
 */
package app.media;

import com.bytedance.sdk.component.fby.ycx.ycx;
import com.bytedance.sdk.component.utils.tru;
import com.bytedance.sdk.openadsdk.oty.sya;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.playback.PlayerListener;

public final class PlayerTask implements Runnable {
    public final int kind;
    public final PlayerController owner;

    public PlayerTask(PlayerController controller, int kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public final void run() {
        PlayerController owner = this.owner;
        switch (kind){
            // A player is created only when none exists. If construction throws, the field stays
            // null and the listener setup below is skipped.
            case 0:
            {if (PlayerController.getPlayer(owner) == null) {
                try {
                    PlayerController.setPlayer(owner, new SystemPlayer());
                } catch (Throwable th) {
                    sya.ycx(th, "", "", "", 261);
                    th.getMessage();
                }
                if (PlayerController.getPlayer(owner) != null) {
                    PlayerController.getPlayer(owner);
                    PlayerController.setPlayerType(owner, "0");
                    ((BasePlayer) PlayerController.getPlayer(owner)).preparedListener = owner;
                    ((BasePlayer) PlayerController.getPlayer(owner)).completionListener = owner;
                    ((BasePlayer) PlayerController.getPlayer(owner)).errorListener = owner;
                    ((BasePlayer) PlayerController.getPlayer(owner)).bufferingListener = owner;
                    ((BasePlayer) PlayerController.getPlayer(owner)).seekCompleteListener = owner;
                    ((BasePlayer) PlayerController.getPlayer(owner)).infoListener = owner;
                    ((BasePlayer) PlayerController.getPlayer(owner)).videoSizeListener = owner;
                    // Looping is switched off in its own try, so a failure there still leaves the
                    // listeners registered and still resets the prepared flag below.
                    try {
                        ((SystemPlayer) PlayerController.getPlayer(owner)).mediaPlayer.setLooping(false);
                    } catch (Throwable th2) {
                        sya.ycx(th2, "", "", "", 278);
                    }
                    // Resets the prepared flag to false for the new player.
                    PlayerController.setPrepared(owner, false);
                }
            }
            break;}
            case 1:
            {
              // Playback starts only when the controller reports ready and a player exists.
              // Listener references that were cleared are skipped.
              if (owner.isReady()) {
                if (PlayerController.getPlayer(owner) != null) {
                    try {
                        ((SystemPlayer) PlayerController.getPlayer(owner)).mediaPlayer.start();
                        Iterator it = PlayerController.getListeners(owner).iterator();
                        while (it.hasNext()) {
                            
                            WeakReference weakReference = (WeakReference) it.next();
                            if (!(weakReference == null || weakReference.get() == null)) {
                                ((PlayerListener) weakReference.get()).onPlayStarted(owner);
                            }
                        }
                        // The state is set to 206 only after the start call and the listener
                        // notifications return without throwing.
                        PlayerController.setState(owner, 206);
                    } catch (Throwable th3) {
                        sya.ycx(th3, "", "", "", 381);
                        th3.getMessage();
                    }
                }
            }
            break;}
            case 2:
            {
            if (PlayerController.getHandler(owner) != null) {
                PlayerController.getHandler(owner).sendEmptyMessage(101);
            }
            break;}
            case 3:
            {
            if (PlayerController.getHandler(owner) != null) {
                PlayerController.getHandler(owner).sendEmptyMessage(101);
            }
            break;}
            case 4:
            {
            if (PlayerController.getHandler(owner) != null) {
                PlayerController.getHandler(owner).sendEmptyMessage(104);
            }
            break;}
            case 5:
            {
            if (!(PlayerController.getHandler(owner) == null || PlayerController.getHandler(owner).getLooper() == null)) {
                // The handler reference is cleared only if the call before it returns normally.
                try {
                    ycx.ycx().ycx(PlayerController.getHandler(owner));
                    PlayerController.setHandler(owner, (tru) null);
                } catch (Throwable th4) {
                    sya.ycx(th4, "", "", "", 967);
                }
            }
            break;}
            default:
            {
            // No null check guards the player here. A missing player throws inside the try and is
            // caught, leaving the state and the playing flag unchanged.
            try {
                ((SystemPlayer) PlayerController.getPlayer(owner)).mediaPlayer.pause();
                PlayerController.setState(owner, 207);
                PlayerController.setPlaying(owner, false);
            } catch (Throwable th6) {
                sya.ycx(th6, "", "", "", 1194);
            }
            break;}
        }
    }
    
}
