/*
 * Concrete ContainerBinding with no variables or observers: it maps one view slot, the root
 * LinearLayout, and each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class ContainerBindingImpl extends ContainerBinding {
    public long mDirtyFlags = -1;

    public ContainerBindingImpl(View view) {
        // The 1 covers the single slot 0; no id table is needed because only the root is mapped.
        this(view, ViewDataBinding.mapBindings(view, 1, null));
    }

    private ContainerBindingImpl(View view, Object[] objArr) {
        super(view, (LinearLayout) objArr[0]);
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the requested first pass clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // There are no observed slots, so every field change is ignored.
        return false;
    }
}
