/*
 * Declares the single WebView of a web view layout, with no observed fields, for
 * WebViewBindingImpl to fill.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public final WebView webView;

    public WebViewBindingBase(View view, WebView webView) {
        super(0, view, null);
        this.webView = webView;
    }
}
