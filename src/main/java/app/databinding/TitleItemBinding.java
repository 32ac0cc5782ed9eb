/*
 * Binds a title row. Two slots are mapped, the root and tvTitle go to the base class, the root is
 * untagged and this binding is stored on the view. executeBindings has nothing to set and only
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class TitleItemBinding
extends TitleItemBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tvTitle, 1);
    }

    public TitleItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 2, VIEW_IDS));
    }

    private TitleItemBinding(View view, Object[] objectArray) {
        super(view, (LinearLayout) objectArray[0], (TextView) objectArray[1]);
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The single pending bit makes hasPendingBindings true until the requested rebind runs
            // and resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
