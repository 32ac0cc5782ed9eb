/*
 * Binds the category detail layout's four views by slot (root LinearLayout, toolbar, cover image,
 * list) and passes the last three to DetailFragmentBinding; no variable is bound, so dirtyFlags
 * only tracks whether the first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class FragmentCategoryDetailBinding extends DetailFragmentBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout, found by its layout tag.
        viewIdMap.put(R.id.toolBar, 1);
        viewIdMap.put(R.id.coverImage, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }

    public FragmentCategoryDetailBinding(View view) {
        // Four slots: the root plus the three ids in viewIdMap.
        this(view, ViewDataBinding.mapBindings(view, 4, viewIdMap));
    }

    private FragmentCategoryDetailBinding(View view, Object[] views) {
        // The arguments follow DetailFragmentBinding's order (image, toolbar, list), not the slot
        // order.
        super(view, (ImageView) views[2], (Toolbar) views[1], (RecyclerView) views[3]);
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One bit marks the first pass; nothing is bound, so the pass only clears it.
            this.dirtyFlags = 1L;
        }
        // Schedules the first pass; executeBindings then zeroes dirtyFlags, so hasPendingBindings
        // turns false.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable is bound, so no field change asks for a rebind.
        return false;
    }
}
