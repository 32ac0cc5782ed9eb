/*
 * Holds a positive button, a negative button and a NextGenNativeAdLayout for a layout that
 * combines buttons with a native ad, all final and set once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public abstract class NativeButtonBindingBase extends ViewDataBinding {

    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final NextGenNativeAdLayout adLayout;

    /**
     * The first MaterialButton argument becomes positiveButton and the second negativeButton, so
     * subclasses must pass them in that order.
     */
    public NativeButtonBindingBase(View view, MaterialButton materialButton, MaterialButton materialButton2, NextGenNativeAdLayout adLayout2) {
        super(0, view, null);
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
        this.adLayout = adLayout2;
    }
}
