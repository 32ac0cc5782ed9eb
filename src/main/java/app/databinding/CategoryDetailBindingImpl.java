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
import com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailViewModel;

public final class CategoryDetailBindingImpl extends CategoryDetailBinding {
    /**
     * Slots 1 to 3 have no id entry. They are read below as mboundView1, toolBar and mboundView3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView1;
    public final ContentLoadingProgressBar mboundView3;

    static {
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.imError, 5);
        sViewsWithIds.put(R.id.tvErrorMessage, 6);
    }

    public CategoryDetailBindingImpl(View view) {
        // The 7 covers slots 0 to 6, and recyclerView comes from slot 4.
        this(view, ViewDataBinding.mapBindings(view, 7, sViewsWithIds));
    }

    private CategoryDetailBindingImpl(View view, Object[] objArr) {
        super(view, (RecyclerView) objArr[4], (Toolbar) objArr[2]);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        // The field suffixes track slot numbers: mboundView1 is read from slot 1, while
        // mboundView3 is read from slot 3.
        this.mboundView1 = (LinearLayout) objArr[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (ContentLoadingProgressBar) objArr[3];
        this.mboundView3.setTag((Object) null);
        this.toolBar.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 16 sits inside every mask in O (31, 25, 26, 28), so the first pass binds all
            // three views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    // Dirty flags: 1 isLoading, 2 isEmptyOrFailed, 4 title
    @Override
    public final void executeBindings() {
        String str;
        int i;
        long j;
        int i2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KaraCategoryDetailViewModel karaCategoryDetailViewModel = this.viewModel;
        // Masks: 25 = 16|8|1 for isLoading, 26 = 16|8|2 for isEmptyOrFailed, and 28 = 16|8|4 for
        // title. Bits 8 and 16 refresh all three at once.
        if ((31 & j) != 0) {
            long j3 = j & 25;
            if (j3 != 0) {
                LiveData isLoading = karaCategoryDetailViewModel != null ? karaCategoryDetailViewModel.isLoading : null;
                // Slot 0 must stay the one T routes to onChangeViewModelIsLoading. Slots 1 and 2
                // below follow the same rule.
                updateLiveDataRegistration(0, isLoading);
                boolean z = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (j3 != 0) {
                    j = z ? j | 64 : j | 32;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A true isLoading shows mboundView3, and
                // false or null hides it.
                i = z ? 0 : 8;
            } else {
                i = 0;
            }
            long j4 = j & 26;
            if (j4 != 0) {
                LiveData isEmptyOrFailed = karaCategoryDetailViewModel != null ? karaCategoryDetailViewModel.isEmptyOrFailed : null;
                updateLiveDataRegistration(1, isEmptyOrFailed);
                boolean safeUnbox = ViewDataBinding.safeUnbox(isEmptyOrFailed != null ? (Boolean) isEmptyOrFailed.getValue() : null);
                if (j4 != 0) {
                    j = safeUnbox ? j | 256 : j | 128;
                }
                // A true isEmptyOrFailed shows mboundView1, and false or null hides it.
                i2 = safeUnbox ? 0 : 8;
            } else {
                i2 = 0;
            }
            if ((j & 28) != 0) {
                LiveData title = karaCategoryDetailViewModel != null ? karaCategoryDetailViewModel.title : null;
                updateLiveDataRegistration(2, title);
                // A null holder and a null value both give a null title.
                if (title != null) {
                    str = (String) title.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            str = null;
            i2 = 0;
            i = 0;
        }
        // Each view updates only when its own bit or a shared bit (8 or 16) is set. For example, a
        // title change alone (bit 4) leaves both visibilities untouched.
        if ((j & 26) != 0) {
            this.mboundView1.setVisibility(i2);
        }
        if ((j & 25) != 0) {
            this.mboundView3.setVisibility(i);
        }
        if ((j & 28) != 0) {
            this.toolBar.setTitle(str);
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
        if (i == 0) {
            // These slot numbers must match those passed to Y in O: 0 is isLoading, 1 is
            // isEmptyOrFailed and 2 is title.
            return onChangeViewModelIsLoading((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelIsEmptyOrFailed((LiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModelTitle((LiveData) obj, i2);
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelIsLoading(LiveData liveData, int i) {
        // Any other field id is ignored and returns false, leaving the flags unchanged.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyOrFailed(LiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
