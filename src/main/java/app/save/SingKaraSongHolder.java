package app.save;

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongFragment;

/**
 * Passed to the volume and effect dialogs as their listener, carrying the sing fragment.
 */
public final class SingKaraSongHolder {
    public final SingKaraSongFragment volumeHolder;

    public SingKaraSongHolder(SingKaraSongFragment singKaraSongFragment) {
        this.volumeHolder = singKaraSongFragment;
    }
}
