/*
 * Abstract binding for a refreshable list layout. It holds a retry Button, a loading progress bar,
 * a RecyclerView, a SwipeRefreshLayout, a Toolbar and a mutable BaseViewModel.
 * RefreshListBindingImpl observes the view model's live state in its single slot, matching the 1
 * passed here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewmodel.BaseViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

  public final Button btnRetry;

  public final ContentLoadingProgressBar loadingProgress;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolBar;

  public RefreshListBinding(View _root, Button btnRetry,
      ContentLoadingProgressBar loadingProgress, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, Toolbar toolBar) {
    super(1, _root, (Object) null);
    this.btnRetry = btnRetry;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  /**
   * While this is null, the subclass hides mboundView1 and retry clicks do nothing.
   */
  public BaseViewModel viewModel;
}
