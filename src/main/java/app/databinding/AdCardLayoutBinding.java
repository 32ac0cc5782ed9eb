/*
 * Abstract data binding base for a card that holds a native ad. Its constructor stores the card,
 * the content layout, the ad layout and the count text as final fields. Subclasses such as
 * CategoryAdItemBinding fill these from their mapped view array, and callers then read them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public abstract class AdCardLayoutBinding extends ViewDataBinding {
    public static final int layoutId;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final NextGenNativeAdLayout nativeAdLayout;
    public final TextView countText;

    static {
        layoutId = 0;
    }

    /**
     * Each view is stored exactly as passed, with no null check, so the subclass decides which
     * mapped slot lands in which field.
     */
    public AdCardLayoutBinding(View rootView, CardView cardView, ConstraintLayout contentLayout, NextGenNativeAdLayout nativeAdLayout, TextView countText) {
        super(0, rootView, null);

        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.countText = countText;
    }

}
