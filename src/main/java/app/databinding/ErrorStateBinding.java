/*
 * Drives a screen's loading progress bar and content LinearLayout from two Boolean LiveData values
 * of a BaseViewModel, alongside a toolbar and a RecyclerView. executeBindings registers observers
 * on the loading LiveData under local field id 0 and on the live state under id 1. When either
 * emits, onFieldChange sets the matching dirty bit and the library schedules another pass. Each
 * pass re-reads only the values whose bits are set and touches only the views they drive: the
 * progress bar follows loading, and the content layout follows the live state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

import viewmodel.BaseViewModel;

public final class ErrorStateBinding extends ProgressListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit values: 1 means loading changed, 2 means live state changed, and 4 and 8 refresh both;
     * the constructor starts at 8, so the first pass reads both values.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout contentLayout;

    static {
        viewIdMap.put(R.id.toolBar, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.imError, 5);
        viewIdMap.put(R.id.tvErrorMessage, 6);
    }

    public ErrorStateBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 7, viewIdMap));
    }

    private ErrorStateBinding(View view, Object[] views) {
        super(view, (ContentLoadingProgressBar) views[2], (RecyclerView) views[4], (Toolbar) views[3]);
        ImageView errorImage = (ImageView) views[5];
        TextView errorMessage = (TextView) views[6];
        ((LinearLayout) views[0]).setTag(null);
        // Slots 1 and 2 (content layout and progress bar) have no entry in viewIdMap and are found
        // through their tags, which are then cleared.
        this.contentLayout = (LinearLayout) views[1];
        this.contentLayout.setTag(null);
        this.loadingProgress.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelLoadingLiveData(LiveData data, int fieldId) {
        // LiveData updates arrive with fieldId 0; any other id is ignored and reported as
        // unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelLiveState(LiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so both branches work against the same view model for the whole pass.
        BaseViewModel viewModel = this.viewModel;
        int viewModelLiveStateViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewGONE;

        // Bit 0 tracks the loading live data, bit 1 the live state; bits 2 and 3 refresh both.
        if ((flags & 0xfL) != 0L) {
            // 0xd combines bits 1, 4 and 8. Example: flags 2 (only the live state changed) gives
            // 0, so loading is neither re-read nor applied.
            long loadingFlags = flags & 0xdL;
            if (loadingFlags != 0L) {
                LiveData viewModelLoadingLiveData;
                if (viewModel != null) {
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                } else {
                    viewModelLoadingLiveData = null;
                }
                // Re-registers slot 0 on the current LiveData; passing null when there is no view
                // model drops the earlier observer.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);
                // A null view model, null LiveData or null value all unbox to false. False then
                // gives GONE (8) for the progress bar and true gives VISIBLE (0); bits 16 and 32
                // go only into the local copy.
                boolean viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? (Boolean) viewModelLoadingLiveData.getValue() : null);
                if (loadingFlags != 0L) {
                    flags |= viewModelLoading ? 32L : 16L;
                }
                viewModelLoadingViewVISIBLEViewGONE = viewModelLoading ? 0 : 8;
            } else {
                // This 0 is never applied, because the setVisibility below is gated by the same
                // 0xd mask.
                viewModelLoadingViewVISIBLEViewGONE = 0;
            }
            // 0xe combines bits 2, 4 and 8, so a loading-only change (flags 1) skips this branch.
            long liveStateFlags = flags & 0xeL;
            if (liveStateFlags != 0L) {
                LiveData viewModelLiveState;
                if (viewModel != null) {
                    viewModelLiveState = viewModel.getLiveState();
                } else {
                    viewModelLiveState = null;
                }
                updateLiveDataRegistration(1, viewModelLiveState);
                boolean viewModelLiveStateValue = ViewDataBinding.safeUnbox(viewModelLiveState != null ? (Boolean) viewModelLiveState.getValue() : null);
                if (liveStateFlags != 0L) {
                    flags |= viewModelLiveStateValue ? 128L : 64L;
                }
                // False or null hides contentLayout with GONE (8); true keeps the default 0
                // (VISIBLE).
                if (!viewModelLiveStateValue) {
                    viewModelLiveStateViewGONEViewVISIBLE = 8;
                }
            }
        } else {
            viewModelLoadingViewVISIBLEViewGONE = 0;
        }
        // Each view is updated only when its own mask matched, so an update to one LiveData never
        // resets the other view.
        if ((flags & 0xeL) != 0L) {
            this.contentLayout.setVisibility(viewModelLiveStateViewGONEViewVISIBLE);
        }
        if ((flags & 0xdL) != 0L) {
            this.loadingProgress.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object bean) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is loading and 1 is
        // the live state.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingLiveData((LiveData) bean, fieldId);
            case 1:
                return onChangeViewModelLiveState((LiveData) bean, fieldId);
            default:
                return false;
        }
    }
}
