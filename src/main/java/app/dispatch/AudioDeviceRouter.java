/*
 * Routes audio to a chosen output device. The wrapped device becomes the player's preference, the
 * capabilities receiver is told first, and any existing AudioTrack is then pointed at it.
 */
package app.dispatch;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioDeviceRouter {
    public static void applyAudioDevice(AudioOutput audioPlayer, Object audioDeviceInfo) {
        AudioPlayer player = (AudioPlayer) audioPlayer;
        AudioDeviceInfo info = (AudioDeviceInfo) audioDeviceInfo;
        // A null device clears the preference, and that same null is what AudioRouting receives
        // below.
        player.preferredDevice = info == null ? null : new AudioDeviceHolder(info);
        TopupSocketClient capabilitiesReceiver = player.capabilitiesReceiver;
        if (capabilitiesReceiver != null) {
            capabilitiesReceiver.onAudioDeviceChanged(info);
        }
        AudioTrack audioTrack = player.audioTrack;
        if (audioTrack != null) {
            AudioRouting.setPreferredDevice(audioTrack, player.preferredDevice);
        }
    }
}
