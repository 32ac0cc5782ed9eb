/*
 * Base binding for a layout with a single number text; the constructor only stores that TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumCategoryBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final TextView numberText;

    public NumCategoryBinding(View _root, TextView numberText) {
        super(0, _root, null);
        this.numberText = numberText;
    }
}
