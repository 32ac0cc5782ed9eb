/*
 * Binds the app card layout. The constructor maps the inflated tree into four slots, stores the
 * root MotionLayout, tags the view with this binding and schedules one rebind. There are no
 * variables or observed fields, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class AppCardBinding
extends AppCardBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // These ids fill slots 1 to 3 (tvAppName, imCoverDot, imAppLogo); slot 0 is the root,
        // which is cast to MotionLayout.
        VIEW_IDS.put(R.id.tvAppName, 1);
        VIEW_IDS.put(R.id.imCoverDot, 2);
        VIEW_IDS.put(R.id.imAppLogo, 3);
    }

    public AppCardBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, VIEW_IDS));
    }

    private AppCardBinding(View view, Object[] objectArray) {
        super(view, (MotionLayout)objectArray[0]);
        this.motionLayout_card.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Overwrites the -1 initializer with one pending bit, so hasPendingBindings reports
            // true until the requested rebind clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
