/*
 * Base binding for a title row. It holds the root LinearLayout and its title TextView, and passes
 * zero observable slots, so no observed value can trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TitleItemBaseBinding
extends androidx.databinding.ViewDataBinding {
    public final LinearLayout root;
    public final TextView title;

    public static final int DEFAULT_FLAG = 0;

    public TitleItemBaseBinding(View view, LinearLayout linearLayout, TextView textView) {
        super(0, view, null);
        this.root = linearLayout;
        this.title = textView;
    }
}
