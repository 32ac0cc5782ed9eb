/*
 * Binds a dialog layout holding a title, a message and negative and positive buttons to fixed view
 * slots, and evaluates no data expressions. The constructor looks the views up once through
 * mapBindings and hands the buttons and message to ButtonsBinding. It then marks itself dirty and
 * requests a rebind, and executeBindings only clears that dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding extends ButtonsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0, the root
     * LinearLayout, has no entry here and is found through its tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvMessage, 2);
        viewIdMap.put(R.id.btNegative, 3);
        viewIdMap.put(R.id.btPositive, 4);
    }

    public ConfirmDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, viewIdMap));
    }

    private ConfirmDialogBinding(View view, Object[] views) {
        // Passes btNegative (slot 3), btPositive (slot 4) and tvMessage (slot 2) in that order;
        // the title view stays a local.
        super(view, (MaterialButton) views[3], (MaterialButton) views[4], (TextView) views[2]);
        TextView titleView = (TextView) views[1];
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only dirty bit used here; it replaces the initial -1, so
            // hasPendingBindings stays true until the first pass.
            this.dirtyFlags = 1L;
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object bean) {
        return false;
    }
}
