/*
 * Concrete PagerDialogBinding with no variables. The constructor maps seven view slots, hands six
 * of them to the superclass, clears the root's tag and requests one binding pass, which only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PagerDialogBindingImpl extends PagerDialogBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root ConstraintLayout and has no id entry; slots 1 to 6 come from these ids.
    sViewsWithIds.put(R.id.llConfirm, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.dots_indicator, 3);
    sViewsWithIds.put(R.id.btNext, 4);
    sViewsWithIds.put(R.id.myTextViewPrivacy, 5);
    sViewsWithIds.put(R.id.btClose, 6);
  }
  public long mDirtyFlags = -1L;
  public PagerDialogBindingImpl(View _root) {
    // The 7 covers slots 0 through 6.
    this(_root, ViewDataBinding.mapBindings(_root, 7, sViewsWithIds));
  }
  private PagerDialogBindingImpl(View _root, Object[] _bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 6 becomes btClose and
    // slot 4 becomes btNext.
    super(_root, (MaterialButton) _bindings[6]
        , (MaterialButton) _bindings[4]
        , (DotsIndicator) _bindings[3]
        , (LinearLayout) _bindings[1]
        , (TextView) _bindings[5]
        , (ViewPager2) _bindings[2]
    );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 1 marks the initial pass as pending for hasPendingBindings.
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
