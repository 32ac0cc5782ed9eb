/*
 * Binds a list row that observes no data. The constructor collects the row's views into a slot
 * array by id, hands seven of them to the base class, clears the root layout's tag, registers
 * itself on the root and requests one rebind. The bind pass then only resets the dirty flag, and
 * onFieldChange always returns false, so no later change ever marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemListBindingImpl extends ItemListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Ids take slots 1 to 7; slot 0 is the root ConstraintLayout, which becomes rootLayout.
        viewIdMap.put(R.id.llSelected, 1);
        viewIdMap.put(R.id.imThumb, 2);
        viewIdMap.put(R.id.llContent, 3);
        viewIdMap.put(R.id.avAnimation, 4);
        viewIdMap.put(R.id.tvName, 5);
        viewIdMap.put(R.id.tvDes, 6);
        viewIdMap.put(R.id.btMore, 7);
    }

    public ItemListBindingImpl(View root) {
        // 8 slots: the root plus the seven ids above.
        this(root, ViewDataBinding.mapBindings(root, 8, viewIdMap));
    }

    private ItemListBindingImpl(View root, Object[] items) {
        // Arguments follow the base constructor order, not slot order: for example, avAnimation
        // comes first but is slot 4, and tvName comes last but is slot 5.
        super(root,
            (ImageView) items[4],
            (ImageButton) items[7],
            (ShapeableImageView) items[2],
            (ConstraintLayout) items[0],
            (ConstraintLayout) items[1],
            (TextView) items[6],
            (TextView) items[5]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only bit 0x1 is left set, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
