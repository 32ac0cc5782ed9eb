/*
 * Holds the CardView, the container ConstraintLayout and the NextGenNativeAdLayout of a native ad
 * card as final fields assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public abstract class NativeCardBindingBase extends ViewDataBinding {

    public static final int NONE;
    public final CardView cardView;
    public final ConstraintLayout containerLayout;
    public final NextGenNativeAdLayout adLayout;

    static {
        NONE = 0;
    }

    /**
     * The card comes first, then the container, then the ad layout, matching what
     * NativeCardBinding passes from slots 0, 1 and 2.
     */
    public NativeCardBindingBase(View view, CardView cardView2, ConstraintLayout constraintLayout, NextGenNativeAdLayout adLayout2) {
        super(0, view, null);
        this.cardView = cardView2;
        this.containerLayout = constraintLayout;
        this.adLayout = adLayout2;
    }
}
