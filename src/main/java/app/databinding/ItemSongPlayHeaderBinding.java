package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

/**
 * Header row of the song list: a native ad above the play-all and shuffle buttons. Nothing is
 * observed; the view holder wires the buttons.
 */
public final class ItemSongPlayHeaderBinding extends ViewDataBinding {

    public static final int INIT_MARKER;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final NextGenNativeAdLayout nativeAdView;
    public final MaterialButton btnPlayAll;
    public final MaterialButton btnShuffle;

    static {
        INIT_MARKER = 0;
        // Slot 0 is the root LinearLayout, found by its layout tag.
        viewIdMap.put(R.id.nativeAdView, 1);
        viewIdMap.put(R.id.btnPlayAll, 2);
        viewIdMap.put(R.id.btnShuffle, 3);
    }

    public ItemSongPlayHeaderBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, viewIdMap));
    }

    private ItemSongPlayHeaderBinding(View view, Object[] views) {
        super(0, view, null);
        this.nativeAdView = (NextGenNativeAdLayout) views[1];
        this.btnPlayAll = (MaterialButton) views[2];
        this.btnShuffle = (MaterialButton) views[3];
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One bit marks the first pass; nothing is bound, so the pass only clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
