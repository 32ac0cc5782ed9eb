/*
 * Concrete TabItemBinding with no variables. It maps three view slots, uses the root
 * ConstraintLayout from slot 0 as tabRoot and slot 2 as viewSeparate, and each binding pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class TabItemBindingImpl extends TabItemBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0, the root, has no id entry; slots 1 and 2 come from these ids.
    sViewsWithIds.put(R.id.tvTabName, 1);
    sViewsWithIds.put(R.id.viewSeparate, 2);
  }
  public long mDirtyFlags = -1L;
  public TabItemBindingImpl(View _root) {
    this(_root, ViewDataBinding.mapBindings(_root, 3, sViewsWithIds));
  }
  private TabItemBindingImpl(View _root, Object[] _bindings) {
    super(_root, (ConstraintLayout) _bindings[0]
        , (View) _bindings[2]
    );
    this.tabRoot.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 1 keeps hasPendingBindings true until the requested first pass clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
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
      // With no observed slots, every field change returns false.
      default: return false;
    }
  }

}
