/*
 * Abstract binding for a pager dialog layout. It holds close and next buttons, a ViewPager2 with
 * its DotsIndicator, a confirm LinearLayout and a privacy TextView. It declares no variables and
 * passes zero as its observed-slot count, so PagerDialogBindingImpl only maps views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class PagerDialogBinding extends ViewDataBinding {

  public final MaterialButton btClose;
  public final MaterialButton btNext;
  public final DotsIndicator dotsIndicator;
  public final LinearLayout llConfirm;
  public final TextView myTextViewPrivacy;
  public final ViewPager2 viewPager;

  public PagerDialogBinding(View _root,
      MaterialButton btClose, MaterialButton btNext, DotsIndicator dotsIndicator,
      LinearLayout llConfirm, TextView myTextViewPrivacy, ViewPager2 viewPager) {
    super(0, _root, (Object) null);
    this.btClose = btClose;
    this.btNext = btNext;
    this.dotsIndicator = dotsIndicator;
    this.llConfirm = llConfirm;
    this.myTextViewPrivacy = myTextViewPrivacy;
    this.viewPager = viewPager;
  }
}
