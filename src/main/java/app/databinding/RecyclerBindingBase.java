/*
 * Exposes a single RecyclerView as a final field, as the base for bindings such as
 * RecyclerTitleBinding whose layout holds a list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(View view, RecyclerView recyclerView2) {
        super(0, view, null);
        this.recyclerView = recyclerView2;
    }
}
