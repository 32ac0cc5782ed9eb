/*
 * Binds a layout whose ConstraintLayout root holds a WebView with no binding expressions. The
 * constructor maps both views and schedules one pass, and executeBindings only clears the dirty
 * flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class WebViewBindingImpl extends WebViewBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The WebView is found by id and placed in slot 1; slot 0 is the tagged root layout.
        viewIdMap.put(R.id.webView, 1);
    }

    public WebViewBindingImpl(View view) {
        this(view, mapBindings(view, 2, viewIdMap));
    }

    private WebViewBindingImpl(View view, Object[] bindings) {
        super(view, (WebView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // hasPendingBindings reports true until the first executeBindings clears this bit.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }
}
