/*
 * Base for the sound-detail binding. It exposes the retry button, progress bar, list,
 * swipe-refresh container and toolbar, plus the view model that the implementation reads when it
 * recomputes visibilities.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel;

public abstract class DetailSoundBinding extends ViewDataBinding {

    /**
     * Read by executeBindings and onClick. While it is null, every observed value unboxes to
     * false, so all three bound views end up GONE, and the click does nothing.
     */
    public DetailSoundViewModel mViewModel;
    public final Button retryButton;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    public DetailSoundBinding(View _root,
                              Button retryButton, ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
                              SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        // 3 agrees with the three live-data slots, 0 to 2, that DetailSoundBindingImpl registers.
        super(3, _root, null);
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
