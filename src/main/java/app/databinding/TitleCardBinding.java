/*
 * Binds a card that shows one title. The constructor maps two slots, the root CardView at 0 and
 * tvTitle at 1, and passes both to CardTitleLayoutBinding. It then clears the card's tag and marks
 * one pending bind. executeBindings only resets that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class TitleCardBinding extends CardTitleLayoutBinding {
    /**
     * This map lists only tvTitle, so the root card at slot 0 is matched by its tag.
     */
    public static final SparseIntArray viewIdIndices2 = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices2.put(R.id.tvTitle, 1);
    }

    public TitleCardBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, viewIdIndices2));
    }

    private TitleCardBinding(View rootView, Object[] bindings) {
        super(rootView, (CardView) bindings[0], (TextView) bindings[1]);
        cardView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        // hasPendingBindings returns true from here until executeBindings runs and zeroes the
        // flag.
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
