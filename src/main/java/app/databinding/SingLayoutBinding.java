/*
 * Abstract data binding base for the singing screen. It stores the previous and next buttons, the
 * time, title, artist and status texts, the cover image, the lyric view and the progress bar as
 * final fields, plus a mutable SingKaraSongViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel;
import com.braterio.karaoke.ui.widget.karaoke.lyric.KaraSongLyricView;

public abstract class SingLayoutBinding extends ViewDataBinding {
    /**
     * This field is not final and is not set by the constructor, so it stays null until something
     * assigns it.
     */
    public SingKaraSongViewModel viewModel;
    public final ImageButton prevButton;
    public final TextView timeText;
    public final ImageButton nextButton;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView statusText;
    public final ImageView coverImage;
    public final KaraSongLyricView lyricView;
    public final ProgressBar progressBar;

    /**
     * Each view is stored as passed, without null checks, so a subclass must hand over the views
     * it mapped in this exact argument order.
     */
    public SingLayoutBinding(View rootView, ImageButton prevButton, TextView timeText, ImageButton nextButton, TextView titleText, TextView artistText, TextView statusText, ImageView coverImage, KaraSongLyricView lyricView, ProgressBar progressBar) {
        super(6, rootView, null);

        this.prevButton = prevButton;
        this.timeText = timeText;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.statusText = statusText;
        this.coverImage = coverImage;
        this.lyricView = lyricView;
        this.progressBar = progressBar;
    }

}
