/*
 * Binds an exit dialog made of a title, a message, cancel and exit buttons, and an ad container
 * holding a native ad layout. The constructor maps the view tree into nine slots. It passes the
 * cancel button, the exit button and the native ad layout up to NativeButtonBindingBase, clears
 * the root's tag and flags one pending bind. No value is bound, so executeBindings only clears the
 * flag, and onFieldChange returns false for every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public final class ExitDialogBinding extends NativeButtonBindingBase {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices.put(R.id.llTopExit, 1);
        viewIdIndices.put(R.id.llBottomExit, 2);
        viewIdIndices.put(R.id.tvTitle, 3);
        viewIdIndices.put(R.id.tvMessage, 4);
        viewIdIndices.put(R.id.btCancel, 5);
        viewIdIndices.put(R.id.btExit, 6);
        viewIdIndices.put(R.id.adContainerLayout, 7);
        viewIdIndices.put(R.id.nextGenNativeAdLayout, 8);
    }

    public ExitDialogBinding(View rootView) {
        // Slot 0 is the root LinearLayout, found by its tag; slots 1 to 8 come from the ids in
        // viewIdIndices.
        this(rootView, ViewDataBinding.mapBindings(rootView, 9, viewIdIndices));
    }

    private ExitDialogBinding(View rootView, Object[] bindings) {
        // Only slots 5 (btCancel), 6 (btExit) and 8 (nextGenNativeAdLayout) are handed to the base
        // constructor, in that order.
        super(rootView, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (NextGenNativeAdLayout) bindings[8]);
        ConstraintLayout adContainerLayout = (ConstraintLayout) bindings[7];
        MaterialButton cancelButton = (MaterialButton) bindings[5];
        MaterialButton exitButton = (MaterialButton) bindings[6];
        CardView bottomExitCard = (CardView) bindings[2];
        ConstraintLayout topExitLayout = (ConstraintLayout) bindings[1];
        NextGenNativeAdLayout nativeAdLayout = (NextGenNativeAdLayout) bindings[8];
        TextView messageText = (TextView) bindings[4];
        TextView titleText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        // Flag 1 keeps hasPendingBindings true until the rebind requested next runs
        // executeBindings.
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
