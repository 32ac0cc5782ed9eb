/*
 * Abstract binding holding an ImageView icon, a LinearLayout container and a TextView label, with
 * zero observed slots and no variables; subclasses pass the views in that argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBinding(View view, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(0, view, null);
        this.icon = imageView;
        this.container = linearLayout;
        this.label = textView;
    }
}
