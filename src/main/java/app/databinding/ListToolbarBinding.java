package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.BaseViewModel;

public abstract class ListToolbarBinding extends ViewDataBinding {
    public final ContentLoadingProgressBar loadingProgress;
    public final RecyclerView recyclerView;
    public final Toolbar toolBar;

    public ListToolbarBinding(View view, ContentLoadingProgressBar contentLoadingProgressBar, RecyclerView recyclerView2, Toolbar toolbar) {
        // The 1 matches the single slot 0 that ListToolbarBindingImpl uses for getLoadingLiveData.
        super(1, view, null);
        this.loadingProgress = contentLoadingProgressBar;
        this.recyclerView = recyclerView2;
        this.toolBar = toolbar;
    }

    /**
     * This field is mutable. While it is null, O treats the loading flag as false and hides
     * loadingProgress.
     */
    public BaseViewModel viewModel;
}
