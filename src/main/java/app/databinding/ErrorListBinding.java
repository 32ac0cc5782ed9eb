/*
 * Shows or hides a content LinearLayout according to a nullable hasError flag, next to a
 * RecyclerView, an error image and an error message. setHasError stores the value, sets dirty bit
 * 1 and requests a rebind. executeBindings later takes a copy of the dirty bits, clears them and
 * applies the visibility. The constructor sets bit 2, so the first pass applies the visibility
 * even if setHasError was never called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class ErrorListBinding extends ErrorListBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks a hasError change and bit 2 a full refresh; the constructor overwrites the
     * initial -1 with 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout contentLayout;

    static {
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.imError, 3);
        viewIdMap.put(R.id.tvErrorMessage, 4);
    }

    public ErrorListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, viewIdMap));
    }

    private ErrorListBinding(View view, Object[] views) {
        super(view, (RecyclerView) views[2]);
        ImageView errorImage = (ImageView) views[3];
        TextView errorMessage = (TextView) views[4];
        ((LinearLayout) views[0]).setTag(null);
        // Slot 1 has no entry in viewIdMap, so mapBindings finds this layout through its tag,
        // which is cleared on the next line.
        this.contentLayout = (LinearLayout) views[1];
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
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
        int hasErrorVISIBLEHasErrorGONE = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setHasError that arrives after this point
            // sets a fresh bit and causes another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean hasError2 = this.hasError;
        long hasErrorFlags = flags & 3L;
        if (hasErrorFlags != 0L) {
            // A null hasError unboxes to false. Example: null or false gives visibility 8 (GONE),
            // while true leaves 0 (VISIBLE).
            boolean hasError = ViewDataBinding.safeUnbox(hasError2);
            if (hasErrorFlags != 0L) {
                // Bits 4 and 8 go only into the local copy and are not covered by the 3L mask
                // tested below.
                flags |= hasError ? 8L : 4L;
            }
            if (!hasError) {
                hasErrorVISIBLEHasErrorGONE = 8;
            }
        }
        if ((flags & 3L) != 0L) {
            this.contentLayout.setVisibility(hasErrorVISIBLEHasErrorGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object bean) {
        return false;
    }

    @Override
    public final void setHasError(Boolean hasError) {
        this.hasError = hasError;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
