/*
 * Binds a layout that holds one number text and no observed values. The constructor maps the root
 * and the tvNumCat text into two slots, hands the text to the base class, registers itself on the
 * root and schedules a rebind. That rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class NumCategoryBindingImpl extends NumCategoryBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvNumCat, 1);
    }

    public NumCategoryBindingImpl(View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for tvNumCat.
        this(root, ViewDataBinding.mapBindings(root, 2, viewIdMap));
    }

    private NumCategoryBindingImpl(View root, Object[] items) {
        super(root,
            (TextView) items[1]);
        ((ConstraintLayout) items[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x1 keeps hasPendingBindings true until executeBindings resets it to 0.
        synchronized (this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) { dirtyFlags = 0L; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
