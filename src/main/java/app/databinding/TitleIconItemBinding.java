/*
 * Binds a list item with an icon and a title under a LinearLayout root to ItemBinding, passing the
 * icon, root and title views in that order. The constructor finds the views once, clears the
 * container's tag, sets dirty bit 1 and requests a rebind. executeBindings only clears the bit,
 * because nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class TitleIconItemBinding extends ItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // imIcon fills slot 1 and tvTitle slot 2; slot 0, the root LinearLayout, is found through
        // its tag.
        viewIdMap.put(R.id.imIcon, 1);
        viewIdMap.put(R.id.tvTitle, 2);
    }

    public TitleIconItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, viewIdMap));
    }

    private TitleIconItemBinding(View view, Object[] views) {
        super(view, (ImageView) views[1], (LinearLayout) views[0], (TextView) views[2]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the first pass, which only resets dirtyFlags to 0.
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
