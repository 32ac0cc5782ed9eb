/*
 * Binds the karaoke screen to KaraokeViewModel: isLoading drives the progress bar, isError swaps
 * the tab strip and the slot-2 container, and the button leads to refresh. The constructor tags
 * the views, creates the click callback and sets flag 8, so the first pass registers both LiveData
 * slots and applies every visibility. After that, onFieldChange marks bit 0 or bit 1, and
 * executeBindings updates only the views behind the marked bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.lifecycle.LiveData;

import listener.ClickHandler;
import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.tabs.TabLayout;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeViewModel;
import callback.BindingCallbackListener;

public final class KaraokeBinding
extends KaraokeBaseBinding
implements BindingCallbackListener {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ClickHandler mCallback1;
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView2;
    public final ContentLoadingProgressBar mboundView4;

    static {
        // Slots 5 to 7 come from these ids. Slots 0 to 4 are the root, tabs, container, button and
        // progress bar that the constructor casts.
        VIEW_IDS.put(R.id.toolBar, 5);
        VIEW_IDS.put(R.id.viewPager, 6);
        VIEW_IDS.put(R.id.tvErrorMessage, 7);
    }

    public KaraokeBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 8, VIEW_IDS));
    }

    private KaraokeBinding(View view, Object[] objectArray) {
        super(view, (Button)objectArray[3], (TabLayout)objectArray[1], (Toolbar)objectArray[5], (ViewPager2)objectArray[6]);
        this.button.setTag(null);
        LinearLayout linearLayout = (LinearLayout)objectArray[0];
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout)objectArray[2];
        this.mboundView2 = linearLayout2;
        linearLayout2.setTag(null);
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)objectArray[4];
        this.mboundView4 = contentLoadingProgressBar;
        contentLoadingProgressBar.setTag(null);
        this.tabLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once here, and attached to the button in executeBindings only when flag 8 is
        // set, which happens on the first pass.
        this.mCallback1 = new ClickHandler(this, 1, 1);
        synchronized (this) {
            // Bit 3 (value 8) falls inside all three masks in executeBindings, so the first pass
            // computes both visibilities and sets the click listener.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, outside the lock. With a null viewModel both slots register null and
        // safeUnbox yields false, so the progress bar and container are gone and the tabs are
        // shown.
        KaraokeViewModel karaokeViewModel = this.viewModel;
        int containerVisibility = 0;
        int progressVisibility;
        int tabVisibility;
        // flag bit 0 follows isLoading, bit 1 follows isError (see T)
        if ((0xFL & flags) != 0L) {
            // 0xD covers bits 0, 2 and 3, so an isError-only change (bit 1) skips the loading
            // lookup and leaves the progress bar untouched.
            long loadingFlags = flags & 0xDL;
            if (loadingFlags != 0L) {
                LiveData isLoading;
                if (karaokeViewModel != null) {
                    isLoading = karaokeViewModel.isLoading;
                } else {
                    isLoading = null;
                }
                this.updateLiveDataRegistration(0, isLoading);
                boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? (Boolean)isLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    flags |= loading ? 0x80L : 0x40L;
                }
                progressVisibility = loading ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
            // 0xE covers bits 1, 2 and 3. For example, flags of 1 (isLoading changed) give 0 here,
            // so the tab strip and container are not touched below.
            long errorFlags = flags & 0xEL;
            if (errorFlags != 0L) {
                LiveData isError;
                if (karaokeViewModel != null) {
                    isError = karaokeViewModel.isError;
                } else {
                    isError = null;
                }
                this.updateLiveDataRegistration(1, isError);
                boolean error = androidx.databinding.ViewDataBinding.safeUnbox(isError != null ? (Boolean)isError.getValue() : null);
                if (errorFlags != 0L) {
                    flags |= error ? (0x20L | 0x200L) : (0x10L | 0x100L);
                }
                // On error the tabs are gone (8) and the container keeps visibility 0; without an
                // error the tabs show and the container is gone.
                tabVisibility = error ? 8 : 0;
                if (!error) {
                    containerVisibility = 8;
                }
            } else {
                tabVisibility = 0;
            }
        } else {
            progressVisibility = 0;
            tabVisibility = 0;
        }
        if ((flags & 8L) != 0L) {
            this.button.setOnClickListener(this.mCallback1);
        }
        // The setters use the same masks as the computations, so default values left in skipped
        // branches are never applied.
        if ((0xEL & flags) != 0L) {
            this.mboundView2.setVisibility(containerVisibility);
            this.tabLayout.setVisibility(tabVisibility);
        }
        if ((flags & 0xDL) != 0L) {
            this.mboundView4.setVisibility(progressVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 (isLoading) sets bit 0 and slot 1 (isError) sets bit 1, only for fieldId 0. Any
        // other slot or field id returns false, telling ViewDataBinding that no rebind is needed.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int sourceId) {
        // The viewModel is read at click time, so a click before a view model is set does nothing;
        // sourceId is not checked.
        KaraokeViewModel karaokeViewModel = this.viewModel;
        if (karaokeViewModel != null) {
            karaokeViewModel.refresh();
            return;
        }
    }
}
