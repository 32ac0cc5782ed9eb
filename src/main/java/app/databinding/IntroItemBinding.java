/*
 * Binds an intro item layout, a ConstraintLayout root holding an image and a title, to the fields
 * of IntroItemBindingBase, and evaluates no data expressions. The constructor finds the views once
 * through mapBindings, sets dirty bit 1 and requests a rebind. executeBindings only clears that
 * bit, so after construction hasPendingBindings stays true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IntroItemBinding extends IntroItemBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.imIntro, 1);
        viewIdMap.put(R.id.tvIntroTile, 2);
    }

    public IntroItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, viewIdMap));
    }

    private IntroItemBinding(View view, Object[] views) {
        // Slot 1 (imIntro) becomes shapeImage and slot 2 (tvIntroTile) becomes titleView.
        super(view, (ShapeableImageView) views[1], (TextView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Lets the library return this binding when asked for the binding of the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
