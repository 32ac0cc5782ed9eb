/*
 * Base binding for a sound item. It exposes the cover image, a nested list, and the title and
 * description texts; the constructor only stores each view it is given, in the same order as the
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SoundItemBinding extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView titleDes;

    public SoundItemBinding(View _root, ShapeableImageView coverImage, RecyclerView recyclerView, TextView titleText, TextView titleDes) {
        super(0, _root, null);
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.titleDes = titleDes;
    }
}
