/*
 * Abstract data binding base that keeps a WebView and its Toolbar as final fields, set once from
 * the views that WebScreenBinding maps.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewLayoutBinding extends ViewDataBinding {
    public final WebView webView;
    public final Toolbar toolbar;

    public WebViewLayoutBinding(View rootView, WebView webView, Toolbar toolbar) {
        super(0, rootView, null);

        this.webView = webView;
        this.toolbar = toolbar;
    }

}
