/*
 * Binds the search screen and drives two visibilities from the view model's LiveData. The
 * constructor maps nine slots. It passes the cancel text, clear button, search field, result list
 * and error text to SearchLayoutBinding, keeps the result container and loading bar itself, and
 * starts with first-bind flag 8. executeBindings observes both LiveData sources, and onFieldChange
 * turns their changes into bits 1 and 2, so the next pass refreshes only the matching view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LiveData;

import com.abnteam.karaokeofflinesinglyrics.R;

import viewmodel.BaseViewModel;

/**
 * getLoadingLiveData drives the loading bar and getLiveState drives the result container. True
 * gives VISIBLE (0); false or null gives GONE (8).
 */
public final class SearchBinding extends SearchLayoutBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    /**
     * Slot 1 is found by tag rather than id; its visibility follows getLiveState.
     */
    public final LinearLayout resultContainer;
    /**
     * Slot 2 is found by tag rather than id; its visibility follows getLoadingLiveData.
     */
    public final ContentLoadingProgressBar loadingBar;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices.put(R.id.toolBar, 3);
        viewIdIndices.put(R.id.btCanCel, 4);
        viewIdIndices.put(R.id.edSearch, 5);
        viewIdIndices.put(R.id.btClear, 6);
        viewIdIndices.put(R.id.recyclerView, 7);
        viewIdIndices.put(R.id.tvErrorMessage, 8);
    }

    public SearchBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 9, viewIdIndices));
    }

    private SearchBinding(View rootView, Object[] bindings) {
        super(rootView, (TextView) bindings[4], (ImageButton) bindings[6], (AppCompatEditText) bindings[5], (RecyclerView) bindings[7], (TextView) bindings[8]);
        TextView cancelText = (TextView) bindings[4];
        ImageButton clearButton = (ImageButton) bindings[6];
        AppCompatEditText searchEdit = (AppCompatEditText) bindings[5];
        RecyclerView resultList = (RecyclerView) bindings[7];
        ConstraintLayout toolBar = (ConstraintLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        resultContainer = (LinearLayout) bindings[1];
        resultContainer.setTag(null);
        loadingBar = (ContentLoadingProgressBar) bindings[2];
        loadingBar.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 8 is the first-bind bit and falls in both masks, so the first executeBindings sets
            // both visibilities.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets a bit for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        BaseViewModel v = this.searchViewModel;
        int loadingVisibility = 0;
        int resultVisibility = 0;

        // Bit 1 means the loading value changed, bit 2 the state value, and bit 8 the first bind.
        // Example: dirty 2 gives 2 & 13 = 0 and 2 & 14 = 2, so only the result container is
        // updated.
        if ((dirty & 15L) != 0L) {
            // Example: dirty 1 gives 1 & 13 = 1 and 1 & 14 = 0, so only the loading bar is
            // updated; bit 4 also falls in both masks.
            if ((dirty & 13L) != 0L) {
                LiveData loadingLiveData = v != null ? v.getLoadingLiveData() : null;
                // Registering slot 0 makes later changes of this LiveData reach onFieldChange with
                // localFieldId 0. A null LiveData, as with a null view model, drops the earlier
                // observer for that slot.
                updateLiveDataRegistration(0, loadingLiveData);
                boolean isLoading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
                if ((dirty & 13L) != 0L) {
                    dirty |= isLoading ? 32L : 16L;
                }
                loadingVisibility = isLoading ? 0 : 8;
            }

            if ((dirty & 14L) != 0L) {
                LiveData stateLiveData = v != null ? v.getLiveState() : null;
                // Slot 1 is the state LiveData, so its changes arrive as localFieldId 1 and set
                // bit 2.
                updateLiveDataRegistration(1, stateLiveData);
                boolean hasData = ViewDataBinding.safeUnbox(stateLiveData != null ? (Boolean) stateLiveData.getValue() : null);
                if ((dirty & 14L) != 0L) {
                    dirty |= hasData ? 128L : 64L;
                }
                resultVisibility = hasData ? 0 : 8;
            }
        }

        // Each view write uses the same mask as its read, so a view is touched only in a pass
        // where its source was read again.
        if ((dirty & 14L) != 0L) {
            resultContainer.setVisibility(resultVisibility);
        }
        if ((dirty & 13L) != 0L) {
            loadingBar.setVisibility(loadingVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The bit is set under the same lock that executeBindings uses, and a true return makes
        // the library request a rebind.
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            // executeBindings registers no other local field id, so any other id is ignored.
            default:
                return false;
        }
    }

}
