/*
 * Base binding that holds the card's MotionLayout for subclasses; it passes zero observable slots
 * to ViewDataBinding, so no observed value can trigger a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public abstract class AppCardBaseBinding
extends androidx.databinding.ViewDataBinding {
    public final MotionLayout motionLayout_card;

    public AppCardBaseBinding(View view, MotionLayout motionLayout) {
        super(0, view, null);
        this.motionLayout_card = motionLayout;
    }
}
