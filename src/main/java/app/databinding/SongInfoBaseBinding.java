/*
 * Base binding for the song info dialog. It holds the positive button, the list and the
 * SongInfoViewModel the subclass binds, and reserves one observable slot, which the subclass uses
 * for loadingLive.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braterio.karaoke.ui.dialog.info.SongInfoViewModel;

public abstract class SongInfoBaseBinding
extends androidx.databinding.ViewDataBinding {
    public final MaterialButton positiveButton;
    public SongInfoViewModel viewModel;
    public final RecyclerView recyclerView;

    public SongInfoBaseBinding(View view, MaterialButton materialButton, RecyclerView recyclerView) {
        super(1, view, null);
        this.positiveButton = materialButton;
        this.recyclerView = recyclerView;
    }

}
