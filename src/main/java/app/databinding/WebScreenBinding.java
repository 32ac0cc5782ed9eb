/*
 * Binds a screen with a toolbar and a WebView under a LinearLayout root. The constructor maps
 * three slots, passes the web view and the toolbar to WebViewLayoutBinding, clears the root's tag
 * and marks one pending bind. No value is bound, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.abnteam.karaokeofflinesinglyrics.R;

public final class WebScreenBinding extends WebViewLayoutBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // View ids mapped to their index in the bindings array
        viewIdIndices.put(R.id.toolBar, 1);
        viewIdIndices.put(R.id.myWebView, 2);
    }

    public WebScreenBinding(View rootView) {
        // Slot 0, the root, is matched by its tag; toolBar and myWebView fill slots 1 and 2 by id.
        this(rootView, ViewDataBinding.mapBindings(rootView, 3, viewIdIndices));
    }

    private WebScreenBinding(View rootView, Object[] bindings) {
        // The base constructor takes the web view first, so slot 2 (myWebView) comes before slot 1
        // (toolBar) here.
        super(rootView, (WebView) bindings[2], (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        // hasPendingBindings stays true until the requested rebind runs executeBindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
