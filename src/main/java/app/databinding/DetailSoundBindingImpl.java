/*
 * Keeps the sound-detail screen in step with three Boolean live values on the view model: loaded
 * shows contentLayout, loading shows the progress bar and emptyOrFailed shows emptyLayout.
 * onFieldChange turns a change in one of them into a dirty bit. executeBindings takes and clears
 * those bits under the lock, re-reads only the flagged values and applies only the matching
 * visibilities. The constructor sets the first-bind bit, so the first pass reads everything and
 * also wires the retry click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundViewModel;
import listener.ClickHandler;
import callback.BindingCallbackListener;

public final class DetailSoundBindingImpl extends DetailSoundBinding implements BindingCallbackListener {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor narrows it to 0x10 before the first rebind is
     * requested.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout contentLayout;
    public final LinearLayout emptyLayout;
    public final ClickHandler retryListener;

    static {
        // These views are found by id alone and take slots 5 to 9. Slots 0 to 4 hold the root,
        // content, empty, retry and progress views, whose tags the constructor clears.
        viewIdMap.put(R.id.toolBar, 5);
        viewIdMap.put(R.id.swipeRefreshLayout, 6);
        viewIdMap.put(R.id.recyclerView, 7);
        viewIdMap.put(R.id.imError, 8);
        viewIdMap.put(R.id.tvErrorMessage, 9);
    }

    public DetailSoundBindingImpl(View root) {
        // 10 is the slot count, covering slots 0 to 9.
        this(root, ViewDataBinding.mapBindings(root, 10, viewIdMap));
    }

    private DetailSoundBindingImpl(View root, Object[] items) {
        // Base constructor order differs from slot order; for example, the retry button is slot 3
        // and the toolbar is slot 5.
        super(root,
            (Button) items[3],
            (ContentLoadingProgressBar) items[4],
            (RecyclerView) items[7],
            (SwipeRefreshLayout) items[6],
            (Toolbar) items[5]);
        retryButton.setTag(null);
        ((LinearLayout) items[0]).setTag(null);
        contentLayout = (LinearLayout) items[1];
        contentLayout.setTag(null);
        emptyLayout = (LinearLayout) items[2];
        emptyLayout.setTag(null);
        progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once and receives this binding as its BindingCallbackListener. executeBindings
        // attaches it to retryButton only when bit 0x10 is set.
        retryListener = new ClickHandler(this, 1, 1);
        // 0x10 is in every mask tested in executeBindings. The first pass therefore reads all
        // three values and also sets the retry listener, which nothing else triggers.
        synchronized (this) { dirtyFlags = 0x10L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long f;
        // Because the bits are copied and cleared under the lock, a change reported by
        // onFieldChange during this pass sets a fresh bit and is handled by the next pass rather
        // than lost.
        synchronized (this) { f = dirtyFlags; dirtyFlags = 0; }
        DetailSoundViewModel vm = mViewModel;
        boolean valEmptyOrFailed = false, valLoaded = false, valLoading = false;
        int vis = View.GONE, visibilityEmpty = 0, visLoading = 0;

        // 0x1f covers the five input bits. When none of them is set, nothing is read, and since
        // every later mask lies within them, nothing is applied either.
        if ((0x1fL & f) != 0) {
            // Mask 0x19 = 0x10 | 0x08 | 0x01: the first bind, bit 0x08, or a change in loadedLive.
            long f2 = f & 0x19L;
            if (f2 != 0) {
                // Without a view model this is null, so safeUnbox yields false and contentLayout
                // becomes GONE. Registering slot 0 makes later loadedLive changes arrive as
                // localFieldId 0, which onFieldChange maps to bit 0x1.
                LiveData vm2 = vm != null ? vm.loadedLive : null;
                updateLiveDataRegistration(0, vm2);
                valLoaded = ViewDataBinding.safeUnbox(vm2 != null ? (Boolean) vm2.getValue() : null);
                if (f2 != 0) f |= valLoaded ? 0x100L : 0x80L;
                vis = valLoaded ? View.VISIBLE : View.GONE;
            }
            // Mask 0x1a = 0x10 | 0x08 | 0x02 selects loadingLive, registered as slot 1; true shows
            // the progress bar.
            long f3 = f & 0x1aL;
            if (f3 != 0) {
                LiveData vm3 = vm != null ? vm.loadingLive : null;
                updateLiveDataRegistration(1, vm3);
                valLoading = ViewDataBinding.safeUnbox(vm3 != null ? (Boolean) vm3.getValue() : null);
                if (f3 != 0) f |= valLoading ? 0x400L : 0x200L;
                visLoading = valLoading ? View.VISIBLE : View.GONE;
            }
            // Mask 0x1c = 0x10 | 0x08 | 0x04 selects emptyOrFailedLive, registered as slot 2.
            long f4 = f & 0x1cL;
            if (f4 != 0) {
                LiveData vm4 = vm != null ? vm.emptyOrFailedLive : null;
                updateLiveDataRegistration(2, vm4);
                valEmptyOrFailed = ViewDataBinding.safeUnbox(vm4 != null ? (Boolean) vm4.getValue() : null);
                if (f4 != 0) f |= valEmptyOrFailed ? 0x40L : 0x20L;
                visibilityEmpty = valEmptyOrFailed ? View.VISIBLE : View.GONE;
            }
        }
        if ((f & 0x10L) != 0) retryButton.setOnClickListener(retryListener);
        // contentLayout follows loadedLive and emptyLayout follows emptyOrFailedLive. Each is
        // VISIBLE when true, otherwise GONE.
        if ((f & 0x19L) != 0) contentLayout.setVisibility(vis);
        if ((f & 0x1cL) != 0) emptyLayout.setVisibility(visibilityEmpty);
        // The progress bar follows loadingLive in the same way. Each setter runs only when its own
        // mask matched, so a view whose value did not change is left untouched.
        if ((f & 0x1aL) != 0) progressBar.setVisibility(visLoading);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Each observed value sets its own dirty bit.
        long flag;
        // Slots 0 to 2 match the registrations for loadedLive, loadingLive and emptyOrFailedLive;
        // any other slot is ignored.
        switch (localFieldId) {
            case 0: flag = 0x1L; break;
            case 1: flag = 0x2L; break;
            case 2: flag = 0x4L; break;
            default: return false;
        }
        // Only fieldId 0 counts as a change; any other id returns false without marking anything
        // dirty.
        if (fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= flag; }
        return true;
    }

    @Override
    public final void onClick(int position) {
        // With no view model set, the click returns without effect.
        DetailSoundViewModel vm = mViewModel;
        if (vm != null) {
            vm.getClass();
        }
    }
}
