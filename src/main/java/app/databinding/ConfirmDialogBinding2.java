/*
 * Binds a dialog with a title, a count text and negative and positive buttons. The constructor
 * maps the view tree into five slots and passes slots 3, 4 and 2 to DialogButtonsLayoutBinding as
 * the negative button, positive button and count text. It then clears the root's tag and flags one
 * pending bind. No data is bound, so executeBindings just resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding2 extends DialogButtonsLayoutBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices.put(R.id.tvTitle, 1);
        viewIdIndices.put(R.id.tvCount, 2);
        viewIdIndices.put(R.id.btNegative, 3);
        viewIdIndices.put(R.id.btPositive, 4);
    }

    public ConfirmDialogBinding2(View rootView) {
        // Slot 0, the root LinearLayout, is not in viewIdIndices, so mapBindings finds it by its
        // tag; the other four slots come from the ids above.
        this(rootView, ViewDataBinding.mapBindings(rootView, 5, viewIdIndices));
    }

    private ConfirmDialogBinding2(View rootView, Object[] bindings) {
        super(rootView, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[2]);
        MaterialButton negativeButton = (MaterialButton) bindings[3];
        MaterialButton positiveButton = (MaterialButton) bindings[4];
        TextView countText = (TextView) bindings[2];
        TextView titleText = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        // hasPendingBindings reports true from here until executeBindings runs and zeroes the
        // flag.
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

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
