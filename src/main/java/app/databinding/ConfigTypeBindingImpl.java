/*
 * Binds the config-type layout, which has no observed values. The constructor resolves the views
 * by id into a slot array, hands the image, list and title to the base class, registers itself on
 * the root and requests a rebind. Because nothing is tracked, executeBindings only clears the
 * dirty flag and onFieldChange always returns false.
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

public final class ConfigTypeBindingImpl extends ConfigTypeBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root
        // LinearLayout, so the ids use slots 1 to 4.
        viewIdMap.put(R.id.llSelected, 1);
        viewIdMap.put(R.id.imConfigType, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }

    public ConfigTypeBindingImpl(View root) {
        // 5 is the slot count: the root plus the four ids above.
        this(root, ViewDataBinding.mapBindings(root, 5, viewIdMap));
    }

    private ConfigTypeBindingImpl(View root, Object[] items) {
        // Arguments follow the base constructor order (image, list, title), not the slot order 2,
        // 4, 3.
        super(root,
            (ImageView) items[2],
            (RecyclerView) items[4],
            (TextView) items[3]);
        ((LinearLayout) items[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x1 stays set until executeBindings runs, so hasPendingBindings reports true until
        // then.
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
