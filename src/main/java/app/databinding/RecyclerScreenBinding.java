/*
 * Binds a screen made of a LinearLayout root and one RecyclerView. The constructor maps two slots,
 * passes the list to RecyclerLayoutBinding, clears the root's tag and marks one pending bind.
 * executeBindings only resets that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class RecyclerScreenBinding extends RecyclerLayoutBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices.put(R.id.recyclerView, 1);
    }

    public RecyclerScreenBinding(View rootView) {
        // Slot 0 is the root and is matched by its tag, because only recyclerView is listed by id,
        // at slot 1.
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, viewIdIndices));
    }

    private RecyclerScreenBinding(View rootView, Object[] bindings) {
        super(rootView, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        // hasPendingBindings stays true from here until executeBindings zeroes the flag.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * No observable is registered, so no field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
