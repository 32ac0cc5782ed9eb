/*
 * Abstract binding holding a ContentLoadingProgressBar, a RecyclerView, a Toolbar and a mutable
 * BaseViewModel. It passes 2 as its observed-slot count, one more than ListToolbarBinding, which
 * holds the same three views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.BaseViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final ContentLoadingProgressBar loadingProgress;
    public final RecyclerView recyclerView;
    public final Toolbar toolBar;

    public ProgressListBinding(View view, ContentLoadingProgressBar contentLoadingProgressBar, RecyclerView recyclerView2, Toolbar toolbar) {
        super(2, view, null);
        this.loadingProgress = contentLoadingProgressBar;
        this.recyclerView = recyclerView2;
        this.toolBar = toolbar;
    }

    public BaseViewModel viewModel;
}
