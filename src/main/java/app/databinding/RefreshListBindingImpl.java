/*
 * Binds a BaseViewModel to a refreshable list layout: its getLiveState LiveData decides whether
 * mboundView1 is shown, and btnRetry clicks call refresh. The constructor maps nine view slots,
 * builds the click handler, sets dirty bit 4 and requests a rebind. executeBindings registers the
 * live state in slot 0 and applies visibility and, on the first pass, the listener. A live state
 * change returns through onFieldChange as bit 1 and triggers the next visibility update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.LiveData;

import com.abnteam.karaokeofflinesinglyrics.R;

import viewmodel.BaseViewModel;
import listener.ClickHandler;
import callback.BindingCallbackListener;

public final class RefreshListBindingImpl extends RefreshListBinding implements BindingCallbackListener {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 2 have no id entry; they are read below as the root LinearLayout, mboundView1 and
    // btnRetry.
    sViewsWithIds.put(R.id.toolBar, 3);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.imError, 6);
    sViewsWithIds.put(R.id.tvErrorMessage, 7);
    sViewsWithIds.put(R.id.progressLoading, 8);
  }
  public long mDirtyFlags = -1L;
  public final LinearLayout mboundView1;
  public final ClickHandler mOldViewModelOnRetryClickAndroidBaseViewModel;
  public RefreshListBindingImpl(View _root) {
    // The 9 covers slots 0 through 8.
    this(_root, ViewDataBinding.mapBindings(_root, 9, sViewsWithIds));
  }
  private RefreshListBindingImpl(View _root, Object[] _bindings) {
    super(_root, (Button) _bindings[2]
        , (ContentLoadingProgressBar) _bindings[8]
        , (RecyclerView) _bindings[5]
        , (SwipeRefreshLayout) _bindings[4]
        , (Toolbar) _bindings[3]
    );
    this.btnRetry.setTag(null);
    ((LinearLayout) _bindings[0]).setTag(null);
    this.mboundView1 = (LinearLayout) _bindings[1];
    this.mboundView1.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // Built once, with this binding as the BindingCallbackListener target and both ids set to 1;
    // executeBindings attaches it to btnRetry.
    mOldViewModelOnRetryClickAndroidBaseViewModel = new ClickHandler(this, 1, 1);
    synchronized(this) {
      // Bit 4 is inside mask 7, so the first pass also reads the live state, and it is the only
      // bit that attaches the retry listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Flag values
   *  1 - viewModel.getLiveState()
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel viewModelAndroidBaseViewModel = viewModel;
    int viewModelAndroidBaseViewModelGetLiveStateViewVISIBLEViewGONE = 0;
    LiveData viewModelAndroidBaseViewModelGetLiveStateBoolean = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if(viewModelAndroidBaseViewModel != null) {
          // read viewModel.getLiveState()
          viewModelAndroidBaseViewModelGetLiveStateBoolean = viewModelAndroidBaseViewModel.getLiveState();
        }
        // Slot 0 must match the single case that onFieldChange handles.
        updateLiveDataRegistration(0, viewModelAndroidBaseViewModelGetLiveStateBoolean);


        // unbox the current live state value, null counts as false
        boolean viewModelAndroidBaseViewModelGetLiveStateBooleanGet = ViewDataBinding.safeUnbox(viewModelAndroidBaseViewModelGetLiveStateBoolean != null ? (Boolean) viewModelAndroidBaseViewModelGetLiveStateBoolean.getValue() : null);
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelAndroidBaseViewModelGetLiveStateBooleanGet) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }


        viewModelAndroidBaseViewModelGetLiveStateViewVISIBLEViewGONE = viewModelAndroidBaseViewModelGetLiveStateBooleanGet ? View.VISIBLE : View.GONE;
    }
    // In the shown code only the constructor sets bit 4, so the listener is attached on the first
    // executeBindings only.
    if ((dirtyFlags & 0x4L) != 0) {

      this.btnRetry.setOnClickListener(mOldViewModelOnRetryClickAndroidBaseViewModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: a live state change sets bit 1, so 1 & 7 is nonzero; a true value gives
      // View.VISIBLE, and false or null gives View.GONE.
      this.mboundView1.setVisibility(viewModelAndroidBaseViewModelGetLiveStateViewVISIBLEViewGONE);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // Reports true from construction until the first pass clears bit 4, and again after each live
    // state change.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int variableId, Object variable) {
    switch (localFieldId) {
      case 0 :
        return viewModelAndroidBaseViewModelGetLiveState((LiveData) variable, variableId);
      default: return false;
    }
  }
  private boolean viewModelAndroidBaseViewModelGetLiveState(LiveData viewModelAndroidBaseViewModelGetLiveState, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  @Override
  public final void onClick(int sourceId) {
      // sourceId is not checked, so any callback id refreshes; while viewModel is null the click
      // does nothing.
      BaseViewModel viewModel = this.viewModel;
      if ((viewModel != null) ? true : false) {
          viewModel.refresh();
      }
  }
}
