/*
 * Holds the views of a lyrics card, a container ConstraintLayout with an image, a title and a
 * message, as final fields set once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LyricsCardBindingBase extends ViewDataBinding {

    public static final int NONE;
    public final ConstraintLayout containerLayout;
    public final TextView messageView;
    public final TextView titleView;
    public final ShapeableImageView imageView;

    static {
        NONE = 0;
    }

    /**
     * The argument order differs from the field order: image, container, title, then message. A
     * subclass must pass them in this order, or the two TextViews end up swapped.
     */
    public LyricsCardBindingBase(View view, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(0, view, null);
        this.imageView = shapeableImageView;
        this.containerLayout = constraintLayout;
        this.titleView = textView;
        this.messageView = textView2;
    }
}
