/*
 * Binds a setting row. mapBindings fills five slots, the root and the icon, title and value views
 * are handed to the base class, and the constructor requests one rebind. With no variables to
 * bind, executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class SettingItemBinding
extends SettingItemBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root ConstraintLayout. Slots 1, 3 and 4 feed the base fields, and slot 2
        // (imRight) is mapped but kept in no field.
        VIEW_IDS.put(R.id.imSettingIcon, 1);
        VIEW_IDS.put(R.id.imRight, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
        VIEW_IDS.put(R.id.tvValue, 4);
    }

    public SettingItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, VIEW_IDS));
    }

    private SettingItemBinding(View view, Object[] objectArray) {
        super(view, (ImageView) objectArray[1], (ConstraintLayout) objectArray[0], (TextView) objectArray[3], (TextView) objectArray[4]);
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending bit, so hasPendingBindings stays true until the scheduled
            // executeBindings clears it.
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
