/*
 * Base binding for a list row. It holds the row's animation image, more button, thumbnail, root
 * and selection containers, and its name and description texts. A static inflate builds the row
 * from R.layout.item_list through the data-binding inflation path and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemListBinding extends ViewDataBinding {

    public final ImageView avAnimation;
    public final ImageButton btMore;
    public final ShapeableImageView imThumb;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout llSelected;
    public final TextView tvDes;
    public final TextView tvName;

    public ItemListBinding(View _root,
                           ImageView avAnimation, ImageButton btMore, ShapeableImageView imThumb,
                           ConstraintLayout rootLayout, ConstraintLayout llSelected,
                           TextView tvDes, TextView tvName) {
        super(0, _root, null);
        this.avAnimation = avAnimation;
        this.btMore = btMore;
        this.imThumb = imThumb;
        this.rootLayout = rootLayout;
        this.llSelected = llSelected;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Touches the shared mapper so it is set up before inflating.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // attachToParent is false, so the caller must add the row to the parent itself; the parent
        // still supplies layout parameters. The null means no custom binding component is used.
        return (ItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list, parent, false, null);
    }
}
