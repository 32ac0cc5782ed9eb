/*
 * Abstract binding holding a ConstraintLayout tab root and a separator View, with zero observed
 * slots and no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabItemBinding extends ViewDataBinding {

  public final ConstraintLayout tabRoot;

  public final View viewSeparate;

  public TabItemBinding(View _root, ConstraintLayout tabRoot,
      View viewSeparate) {
    super(0, _root, (Object) null);
    this.tabRoot = tabRoot;
    this.viewSeparate = viewSeparate;
  }
}
