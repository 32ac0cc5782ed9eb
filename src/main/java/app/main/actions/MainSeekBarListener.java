/*
 * Seek-bar listener with two uses, selected by kind. Kind 0 works on MainActivity's playback seek
 * bar. A touch sets the activity's seeking flag; on release it starts playback if needed, seeks to
 * the bar's progress and clears the flag. Any other kind works on a VolumeDialogFragment. Each
 * progress change sets the sing fragment's volume level and player volume, then shows the number
 * on the label.
 */
package app.main.actions;

import android.media.MediaPlayer;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;

import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongFragment;

import app.databinding.MainBinding;
import app.databinding.VolumeBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import app.save.SingKaraSongHolder;

import volume.VolumeDialogFragment;

public final class MainSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public MainSeekBarListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Kind 0 does nothing while the thumb moves, so a seek is sent only once, on release.
        switch (kind) {
            case 0:
                break;
            default:
                VolumeDialogFragment target = (VolumeDialogFragment) this.target;
                SingKaraSongHolder holder = target.holder;
                // With no holder, only the label is updated.
                if (holder != null) {
                    SingKaraSongFragment _this_ = holder.fragment;
                    _this_.volumeLevel = progress;
                    MediaPlayer mediaPlayer = _this_.mediaPlayer;
                    if (mediaPlayer != null) {
                        // Progress is scaled by 100 for both channels, e.g. 75 becomes 0.75, so a
                        // bar with a max of 100 covers the player's full 0.0 to 1.0 range.
                        float volume = (float) progress / 100;
                        mediaPlayer.setVolume(volume, volume);
                    } else {
                        // A holder whose fragment has no player yet throws here, before the label
                        // is updated.
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                }
                ((VolumeBaseBinding) target.getBinding()).volumeLabel.setText(String.valueOf(progress));
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (kind == 0) {
            ((MainActivity) target).seeking = true;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (kind == 0) {
            MainActivity target = (MainActivity) this.target;
            MediaControllerCompat mediaController = target.getPlayerController().mediaController;
            // Requires a connected media controller; a null one throws here.
            Intrinsics.checkNotNull(mediaController);
            PlaybackStateCompat playbackState = mediaController.getPlaybackState();
            // 3 is the playing state; start playback before seeking otherwise
            if (playbackState == null || playbackState.getState() != 3) {
                MediaControllerCompat.TransportControls transportControls = target.getPlayerController().getTransportControls();
                Intrinsics.checkNotNull(transportControls);
                transportControls.play();
            }
            MediaControllerCompat.TransportControls transportControls = target.getPlayerController().getTransportControls();
            Intrinsics.checkNotNull(transportControls);
            MainBinding binding = target.binding;
            if (binding != null) {
                // seekTo takes milliseconds, so the bar's progress is used directly as the
                // playback position in ms.
                transportControls.seekTo(binding.seekBar.getProgress());
                target.seeking = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
