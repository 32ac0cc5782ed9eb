package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.BaseViewModel;

/**
 * Base of the album, artist and genre detail binding: the cover image that the artwork loaders
 * fill, the toolbar and the song list.
 */
public abstract class DetailFragmentBinding extends ViewDataBinding {

    public final ImageView coverImage;
    public final Toolbar toolBar;
    public final RecyclerView recyclerView;
    /**
     * Set by the detail fragment; nothing in the layout is bound to it.
     */
    public BaseViewModel viewModel;

    public DetailFragmentBinding(View view, ImageView coverImage, Toolbar toolBar, RecyclerView recyclerView) {
        super(0, view, null);
        this.coverImage = coverImage;
        this.toolBar = toolBar;
        this.recyclerView = recyclerView;
    }
}
