/*
 * Binds the song info dialog to SongInfoViewModel so that the progress bar in slot 1 follows
 * loadingLive. The constructor untags the views and sets a start flag. executeBindings then
 * registers loadingLive in slot 0 and sets the bar's visibility, and onFieldChange marks bit 0
 * whenever that LiveData changes, so the next pass recomputes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LiveData;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;
import com.braterio.karaoke.ui.dialog.info.SongInfoViewModel;

public final class SongInfoBinding
extends SongInfoBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ContentLoadingProgressBar mboundView1;

    static {
        // Ids start at slot 2. Slot 0 is the root LinearLayout and slot 1 the progress bar;
        // neither has an entry here.
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
        VIEW_IDS.put(R.id.btPositive, 4);
    }

    public SongInfoBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, VIEW_IDS));
    }

    private SongInfoBinding(View view, Object[] objectArray) {
        // Slot 4 is btPositive and slot 3 the recycler view; the title in slot 2 is mapped but
        // kept in no field.
        super(view, (MaterialButton)objectArray[4], (RecyclerView)objectArray[3]);
        LinearLayout linearLayout = (LinearLayout)objectArray[0];
        linearLayout.setTag(null);
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)objectArray[1];
        this.mboundView1 = contentLoadingProgressBar;
        contentLoadingProgressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 (bit 2) passes the 7 mask on the first O pass without marking loadingLive as
            // changed, so visibility is computed once at start.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, after the lock is released. A null viewModel registers null in slot 0, and
        // safeUnbox turns a null LiveData or a null value into false, which hides the bar.
        SongInfoViewModel songInfoViewModel = this.viewModel;
        // 7 covers bits 0 to 2. T sets bit 0 when loadingLive changes, and the constructor sets
        // bit 2. Either one recomputes the visibility.
        long changedFlags = flags & 7L;
        int visibility = 0;
        if (changedFlags != 0L) {
            LiveData loadingLive;
            if (songInfoViewModel != null) {
                loadingLive = songInfoViewModel.loadingLive;
            } else {
                loadingLive = null;
            }
            this.updateLiveDataRegistration(0, loadingLive);
            boolean shown = androidx.databinding.ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean)loadingLive.getValue() : null);
            if (changedFlags != 0L) {
                flags |= shown ? 16L : 8L;
            }
            // Visibility is 0 (visible) while loading is true and 8 (gone) otherwise.
            if (!shown) {
                visibility = 8;
            }
        }
        if ((flags & 7L) != 0L) {
            this.mboundView1.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0 with fieldId 0 marks bit 0 and returns true, which asks ViewDataBinding for
        // a rebind; anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
