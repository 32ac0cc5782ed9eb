/*
 * Binds a BaseViewModel's loading LiveData to the visibility of loadingProgress. The constructor
 * maps four view slots, marks bit 4 dirty and requests a rebind. executeBindings then takes and
 * clears the dirty bits under the lock, registers the LiveData in slot 0 and applies the
 * visibility. A later change of that LiveData comes back through onFieldChange as bit 1, which
 * leads to the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

import viewmodel.BaseViewModel;

public final class ListToolbarBindingImpl extends ListToolbarBinding {
    /**
     * Slots 0 and 1, the root LinearLayout and loadingProgress, have no id entry and are read by
     * position below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ListToolbarBindingImpl(View view) {
        // The 4 covers slots 0 through 3.
        this(view, ViewDataBinding.mapBindings(view, 4, sViewsWithIds));
    }

    private ListToolbarBindingImpl(View view, Object[] objArr) {
        super(view, (ContentLoadingProgressBar) objArr[1], (RecyclerView) objArr[3], (Toolbar) objArr[2]);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        this.loadingProgress.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 lies inside mask 7, so the first pass reads the loading flag before any
            // LiveData change has arrived.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next one instead of being lost.
            this.mDirtyFlags = 0;
        }
        BaseViewModel baseViewModel = this.viewModel;
        long j2 = j & 7;
        if (j2 != 0) {
            LiveData liveData = null;
            if (baseViewModel != null) {
                liveData = baseViewModel.getLoadingLiveData();
            }
            // Slot 0 here must match the only slot that onFieldChange handles.
            updateLiveDataRegistration(0, liveData);
            boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if (j2 != 0) {
                j = safeUnbox ? j | 16 : j | 8;
            }
            // A true loading flag gives 0 (View.VISIBLE), and false or null gives 8 (View.GONE) for
            // loadingProgress.
            i = safeUnbox ? 0 : 8;
        } else {
            i = 0;
        }
        if ((j & 7) != 0) {
            // Example: after a change sets bit 1, 1 & 7 is nonzero and a false value hides
            // loadingProgress; when no bit of 7 is set, no visibility is applied.
            this.loadingProgress.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Only slot 0, the getLoadingLiveData value passed to Y in O, is handled. Every other slot
        // returns false.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelLoadingLiveData((LiveData) obj, i2);
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelLoadingLiveData(LiveData liveData, int i) {
        // Only field id 0 marks the binding dirty; any other id returns false and leaves the flags
        // unchanged.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
