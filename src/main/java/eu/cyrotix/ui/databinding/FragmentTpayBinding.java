/*
 * Base class for a layout with a single WebView, which the constructor keeps in the public webView
 * field; it adds nothing else to ViewDataBinding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTpayBinding extends ViewDataBinding {


    @NonNull
    public final WebView webView;

    public FragmentTpayBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final WebView tPayWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = tPayWebView;
    }
}
