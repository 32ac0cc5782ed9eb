/*
 * Holds the image and title views of an intro item as final fields, so code can reach them without
 * looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class IntroItemBindingBase extends ViewDataBinding {

    public static final int NONE;
    public final ShapeableImageView shapeImage;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    /**
     * Stores the views in argument order: the image first, then the title.
     */
    public IntroItemBindingBase(View view, ShapeableImageView shapeImage2, TextView textView) {
        super(0, view, null);
        this.shapeImage = shapeImage2;
        this.titleView = textView;
    }
}
