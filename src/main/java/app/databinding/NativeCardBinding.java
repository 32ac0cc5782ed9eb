/*
 * Binds a native ad card layout to NativeCardBindingBase, exposing the root CardView, its
 * ConstraintLayout container and the NextGenNativeAdLayout. The constructor finds the views once
 * through mapBindings, clears the tags it used to locate them, sets dirty bit 1 and requests a
 * rebind. executeBindings only clears the flag, because nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public final class NativeCardBinding extends NativeCardBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.nativeLayout, 2);
    }

    public NativeCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, viewIdMap));
    }

    private NativeCardBinding(View view, Object[] views) {
        // Unlike NativeAdBinding, the root CardView in slot 0 is kept as a field rather than only
        // having its tag cleared.
        super(view, (CardView) views[0], (ConstraintLayout) views[1], (NextGenNativeAdLayout) views[2]);
        this.cardView.setTag(null);
        this.containerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True while dirtyFlags is non-zero; within this class only the constructor sets it.
     */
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
