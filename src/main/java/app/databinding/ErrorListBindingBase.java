/*
 * Exposes the RecyclerView of the error list layout and holds the hasError value that a subclass
 * applies through setHasError.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ErrorListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * May be null; ErrorListBinding treats null as false.
     */
    public Boolean hasError;

    public abstract void setHasError(Boolean bool);

    public ErrorListBindingBase(View view, RecyclerView recyclerView2) {
        super(0, view, null);
        this.recyclerView = recyclerView2;
    }
}
