/*
 * Turns audio focus changes into actions on an AudioFocusController: it ducks the volume, releases
 * on a loss, abandons focus on a permanent loss, and on a regain either requests focus again or
 * restores full volume.
 */
package app.audio;

import android.media.AudioManager;

import com.devbrackets.android.exomedia.AudioPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController player;

    public AudioFocusListener(AudioFocusController controller) {
        super();
        this.player = controller;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusController controller = this.player;
        switch(focusChange) {
            // brief loss that allows ducking: lower the volume
            case -3: {
                ((SongPlayerService)controller).audioPlayer.setVolume(0.2f);
                break;
            }
            // transient loss: pause and remember to resume later
            case -2: {
                // Only audio that is playing is marked as lost, so a later regain re-requests
                // focus only for what this loss interrupted.
                if(controller.shouldHoldFocus()) {
                    controller.focusLost = true;
                    controller.release();
                }

                break;
            }
            // permanent loss: give up focus entirely
            case -1: {
                controller.audioManager.abandonAudioFocus(this);
                controller.focusLost = false;
                controller.release();
                break;
            }
            // focus regained: resume or restore full volume
            case 1: {
                // For example, after a transient loss nothing plays and focusLost is true, so
                // focus is requested again. After a duck it still plays, so the volume goes from
                // 0.2 back to 1.0.
                if(controller.focusLost && !controller.shouldHoldFocus()) {
                    controller.requestFocus();
                } else if(controller.shouldHoldFocus()) {
                    SongPlayerService service = (SongPlayerService)controller;
                    AudioPlayer audioPlayer = service.audioPlayer;
                    Intrinsics.checkNotNull(audioPlayer);
                    audioPlayer.setVolume(1.0f);
                }

                controller.focusLost = false;
            }
        }
    }
}
