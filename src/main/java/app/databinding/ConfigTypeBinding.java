/*
 * Holds direct references to the image, list and title views of a config-type layout so callers
 * reach them without lookups. The constructor only stores each view it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConfigTypeBinding extends ViewDataBinding {

    public final ImageView imConfigType;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    public ConfigTypeBinding(View _root,
                             ImageView imConfigType, RecyclerView recyclerView, TextView tvTitle) {
        super(0, _root, null);
        this.imConfigType = imConfigType;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
}
