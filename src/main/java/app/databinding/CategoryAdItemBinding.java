/*
 * Binds a category list row built around a native ad card. The constructor maps the view tree into
 * a five-slot array, hands four slots to AdCardLayoutBinding, clears the lookup tags and marks the
 * binding dirty. No value is bound, so executeBindings only clears that mark.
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
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public final class CategoryAdItemBinding extends AdCardLayoutBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices.put(R.id.cardAdsHolder, 2);
        viewIdIndices.put(R.id.nativeLayout, 3);
        viewIdIndices.put(R.id.tvNumCat, 4);
    }

    public CategoryAdItemBinding(View rootView) {
        // Slots not listed in viewIdIndices are found by mapBindings through view tags instead of
        // ids: slot 0 is the root LinearLayout and slot 1 is the content ConstraintLayout.
        this(rootView, ViewDataBinding.mapBindings(rootView, 5, viewIdIndices));
    }

    private CategoryAdItemBinding(View rootView, Object[] bindings) {
        super(rootView, (CardView) bindings[2], (ConstraintLayout) bindings[1], (NextGenNativeAdLayout) bindings[3], (TextView) bindings[4]);
        // Both tag-found views get their tag set to null once they are in the array, so the lookup
        // tag no longer sits on the view.
        contentLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        // Flag 1 keeps hasPendingBindings true until the rebind requested next runs
        // executeBindings and zeroes it.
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
