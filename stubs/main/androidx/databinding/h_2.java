/*
 * Stand-in for androidx.databinding.ViewDataBinding under the name R8 gave it (h_2), which part
 * of this app's generated bindings still extends. The runtime (databinding-runtime) is not served;
 * everything lives in the ViewDataBinding stand-in, and this class only carries the name.
 */
package androidx.databinding;

import android.view.View;

public abstract class h_2 extends ViewDataBinding {

    protected h_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
