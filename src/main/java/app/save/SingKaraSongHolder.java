package app.save;

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongFragment;

/**
 * Passed to the volume and effect dialogs as their listener, carrying the sing fragment.
 */
public final class SingKaraSongHolder {
    public final SingKaraSongFragment fragment;

    public SingKaraSongHolder(SingKaraSongFragment singKaraSongFragment) {
        this.fragment = singKaraSongFragment;
    }

    /**
     * Applies the equalizer preset picked in the effect dialog to the sing screen's player.
     */
    public final void saveEffect(int preset) {
        fragment.equalizer.usePreset((short) preset);
    }
}
