/*
 * Binds the volume row. mapBindings fills four slots, the SeekBar and label go to the base class,
 * and the root ConstraintLayout is only untagged. No variables are bound, so executeBindings just
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class VolumeBinding
        extends VolumeBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 1 (tvTitle) is mapped but not kept in any field. Slot 2 is the SeekBar and slot 3
        // the music volume TextView.
        VIEW_IDS.put(R.id.tvTitle, 1);
        VIEW_IDS.put(R.id.mySeekBarMusic, 2);
        VIEW_IDS.put(R.id.myTextViewMusicVolume, 3);
    }

    public VolumeBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, VIEW_IDS));
    }

    private VolumeBinding(View view, Object[] objectArray) {
        super(view, (SeekBar) objectArray[2], (TextView) objectArray[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objectArray[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Overwrites the -1 initializer with one pending bit, which the rebind requested next
            // clears.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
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
        return false;
    }
}
