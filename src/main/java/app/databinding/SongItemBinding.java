/*
 * Binds a song row with a thumbnail, a name and a description. The constructor maps five slots and
 * passes the thumbnail, the root ConstraintLayout and the description and name texts to
 * LyricsCardBindingBase. It then clears the root's tag and marks one pending bind, which
 * executeBindings simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SongItemBinding extends LyricsCardBindingBase {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices.put(R.id.imThumb, 1);
        viewIdIndices.put(R.id.llDes, 2);
        viewIdIndices.put(R.id.tvName, 3);
        viewIdIndices.put(R.id.tvDes, 4);
    }

    public SongItemBinding(View rootView) {
        // Slot 0 is the root and is found by its tag; slots 1 to 4 come from the ids in
        // viewIdIndices.
        this(rootView, ViewDataBinding.mapBindings(rootView, 5, viewIdIndices));
    }

    private SongItemBinding(View rootView, Object[] bindings) {
        // The texts are passed as slot 4 (tvDes) and then slot 3 (tvName), so the base's argument
        // order decides which field gets which text; slot 2 (llDes) is not passed.
        super(rootView, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
        ShapeableImageView thumbImage = (ShapeableImageView) bindings[1];
        LinearLayout descriptionLayout = (LinearLayout) bindings[2];
        containerLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        // hasPendingBindings returns true from here until the requested rebind runs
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
