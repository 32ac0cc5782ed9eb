/*
 * Exposes the container ConstraintLayout and the NextGenNativeAdLayout of a native ad as final
 * fields, so callers reach them directly without an id lookup.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public abstract class NativeAdBindingBase extends ViewDataBinding {

    public static final int NONE;
    public final ConstraintLayout containerLayout;
    public final NextGenNativeAdLayout adLayout;

    static {
        NONE = 0;
    }

    /**
     * The container is the first view argument and the ad layout the second.
     */
    public NativeAdBindingBase(View view, ConstraintLayout constraintLayout, NextGenNativeAdLayout adLayout2) {
        super(0, view, null);
        this.containerLayout = constraintLayout;
        this.adLayout = adLayout2;
    }
}
