package app.main.actions;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainViewModel;

import combine.LiveDataCombiner;

import kotlin.jvm.internal.Intrinsics;

import state.DataState;
import state.LoadedState;

/**
 * Two-argument function whose meaning depends on kind: player title (0) or bottom inset (1).
 * viewModel holds a MainViewModel.
 */
public final class MainViewModelCombiner implements LiveDataCombiner.Combiner {

    public final int kind;
    public final Object viewModel;

    public MainViewModelCombiner(Object viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object combine(Object value1, Object value2) {
        switch (kind) {
            case 0:
                // player panel title
                DataState state = (DataState) value1;
                Boolean showQueue = (Boolean) value2;
                // The queue title with its count appears only for a LoadedState with showQueue
                // true; showQueue must be non-null in that case.
                if (state instanceof LoadedState) {
                    Intrinsics.checkNotNull(showQueue);
                    if (showQueue) {
                        return ((MainViewModel)viewModel).karaokeApp2.getString(R.string.queue_title, ((MainViewModel)viewModel).queueItems.size());
                    }
                    return ((MainViewModel)viewModel).karaokeApp2.getString(R.string.music_player);
                }
                return ((MainViewModel)viewModel).karaokeApp2.getString(R.string.music_player);
            case 1:
            default:
                // bottom inset: bar height, plus the player panel when it is shown
                Boolean hidden = (Boolean) value1;
                Boolean showHeader = (Boolean) value2;
                MainViewModel viewModel = ((MainViewModel)this.viewModel);
                int bottomHeight = (int) viewModel.karaokeApp2.getResources().getDimension(R.dimen.bottom_bar_height);
                // A null flag counts as not matching, so only the bar height is returned. With a
                // 168 px bar and a 192 px panel, showing both gives 360; getDimension's fractions
                // are truncated.
                if (Intrinsics.areEqual(showHeader, true) && Intrinsics.areEqual(hidden, false)) {
                    return bottomHeight + (int) viewModel.karaokeApp2.getResources().getDimension(R.dimen.music_player_panel_height);
                }
                return bottomHeight;
        }

    }
}
