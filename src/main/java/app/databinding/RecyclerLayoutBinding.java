/*
 * Abstract data binding base that holds one RecyclerView as a final field, which subclasses such
 * as RecyclerScreenBinding set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(View rootView, RecyclerView recyclerView) {
        super(0, rootView, null);

        this.recyclerView = recyclerView;
    }

}
