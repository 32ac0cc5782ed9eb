/*
 * Holds the views of a karaoke song preview screen: a KaraSongLyricView with close, play and next
 * buttons, plus a mutable reference to its PreviewKaraSongViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongViewModel;
import com.braterio.karaoke.ui.widget.karaoke.lyric.KaraSongLyricView;

public abstract class PreviewBindingBase extends ViewDataBinding {

    public final KaraSongLyricView lyricView;
    public final ImageButton closeButton;
    public final MaterialButton playButton;
    public final MaterialButton nextButton;
    /**
     * This is a plain public field with no setter here, so assigning it marks nothing dirty and
     * triggers no rebind by itself.
     */
    public PreviewKaraSongViewModel viewModel;

    /**
     * The close ImageButton comes first and the lyric view last, which differs from the field
     * declaration order.
     */
    public PreviewBindingBase(View view, ImageButton imageButton, MaterialButton materialButton, MaterialButton materialButton2, KaraSongLyricView karaSongLyricView) {
        super(1, view, null);
        this.closeButton = imageButton;
        this.playButton = materialButton;
        this.nextButton = materialButton2;
        this.lyricView = karaSongLyricView;
    }
}
