/*
 * Abstract binding holding only a root LinearLayout, with zero observed slots; DEFAULT_VALUE is
 * fixed at 0 in the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContainerBinding(View view, LinearLayout linearLayout) {
        super(0, view, null);
        this.rootLayout = linearLayout;
    }
}
