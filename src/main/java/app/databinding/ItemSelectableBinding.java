/*
 * Binds the selectable list item. mapBindings fills six slots; the thumbnail, the list and two
 * text views go to SoundItemBinding, and the root LinearLayout is only untagged. No variables are
 * observed, so a rebind just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSelectableBinding
extends SoundItemBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.llSelected, 1);
        VIEW_IDS.put(R.id.imThumb, 2);
        VIEW_IDS.put(R.id.tvName, 3);
        VIEW_IDS.put(R.id.tvDes, 4);
        VIEW_IDS.put(R.id.recyclerView, 5);
    }

    public ItemSelectableBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, VIEW_IDS));
    }

    private ItemSelectableBinding(View view, Object[] objectArray) {
        // The arguments follow the slot numbers from VIEW_IDS: image 2, list 5, then tvDes 4
        // before tvName 3. Swapping the two TextView casts would swap which view each super
        // parameter receives.
        super(view, (ShapeableImageView)objectArray[2], (RecyclerView)objectArray[5], (TextView)objectArray[4], (TextView)objectArray[3]);
        LinearLayout linearLayout = (LinearLayout)objectArray[0];
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 after the -1 field initializer, so the requested rebind has exactly one
            // pending bit to clear.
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
