/*
 * One click listener shared by the sing screen's buttons, where the action index fixed at
 * construction picks the branch each click runs. Branches open the exit dialog or navigate back,
 * show the volume or equalizer-effect dialog as a child fragment, or start, pause and restart the
 * MediaPlayer. Each dialog gets its starting value in its arguments bundle and reports back
 * through a SingKaraSongHolder wrapping the fragment.
 */
package app.save;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.View;

import app.effects.EffectDialogFragment;

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongFragment;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import volume.VolumeDialogFragment;

public final class SingKaraSongClickHandler implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener serves
    public final int action;
    /**
     * All values used on click are read from the fragment at click time, not when the listener is
     * made.
     */
    public final SingKaraSongFragment fragment;

    public SingKaraSongClickHandler(SingKaraSongFragment singKaraSongFragment, int i) {
        this.action = i;
        this.fragment = singKaraSongFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingKaraSongFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // Action 0 always goes through the exit dialog. Action 2 only does so while
                // recording.
                fragment.showExitDialog(fragment.completed);
                return;
            case 1: {
                int volume = fragment.volumeLevel;
                Bundle bundle = new Bundle();
                // Arguments are set before show, so the dialog finds "KEY_VOLUME" when it is
                // created.
                bundle.putInt("KEY_VOLUME", volume);
                VolumeDialogFragment volumeDialog = new VolumeDialogFragment();
                volumeDialog.setArguments(bundle);
                volumeDialog.holder = new SingKaraSongHolder(fragment);
                volumeDialog.show(fragment.getChildFragmentManager(), "Music-Volume");
                return;
            }
            case 2:
                // While a recording is running, leaving must go through the exit dialog instead of
                // navigating up at once.
                if (fragment.getRecordingState().getRecording()) {
                    fragment.showExitDialog(fragment.completed);
                } else {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return;
            case 3:
                fragment.restartPlayback();
                return;
            case 4: {
                MediaPlayer player = fragment.mediaPlayer;
                // Playing means pause. Finished (completed true) means restart from the top,
                // because the player has run to its end. Otherwise, whether paused or never
                // started, it starts from the current position.
                if (player.isPlaying()) {
                    fragment.pausePlayback();
                } else if (fragment.completed) {
                    fragment.restartPlayback();
                } else {
                    fragment.startPlayback();
                }
                return;
            }
            // Any action other than 0 to 4 opens the effect dialog.
            default: {
                Equalizer equalizer = fragment.equalizer;
                short currentPreset = equalizer.getCurrentPreset();
                // putStringArrayList needs an ArrayList, and the copy keeps the bundle separate
                // from the fragment's list.
                ArrayList list = new ArrayList<>(fragment.presetNames);
                Bundle bundle = new Bundle();
                // The short preset is widened to int here. The holder's saveEffect narrows the
                // picked value back to short.
                bundle.putInt("KEY_CUR_EFFECT", currentPreset);
                bundle.putStringArrayList("KEY_PRESET", list);
                EffectDialogFragment effectDialog = new EffectDialogFragment();
                effectDialog.setArguments(bundle);
                effectDialog.effectRepository = new SingKaraSongHolder(fragment);
                effectDialog.show(fragment.getChildFragmentManager(), "Effect-Dialog");
                return;
            }
        }
    }
}
