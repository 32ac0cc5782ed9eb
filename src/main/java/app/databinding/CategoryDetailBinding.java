/*
 * Abstract binding holding a category screen's RecyclerView and Toolbar plus a mutable
 * KaraCategoryDetailViewModel, which CategoryDetailBindingImpl reads in executeBindings to set two
 * visibilities and the toolbar title.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.karaoke.ui.screen.home.karaoke.detail.KaraCategoryDetailViewModel;

public abstract class CategoryDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolBar;

    public CategoryDetailBinding(View view, RecyclerView recyclerView2, Toolbar toolbar) {
        // The 3 matches slots 0, 1 and 2, which CategoryDetailBindingImpl passes to Y for
        // isLoading, isEmptyOrFailed and title.
        super(3, view, null);
        this.recyclerView = recyclerView2;
        this.toolBar = toolbar;
    }

    /**
     * While this is null, the subclass binds every value as null: both bound views become GONE and
     * the title is null.
     */
    public KaraCategoryDetailViewModel viewModel;
}
