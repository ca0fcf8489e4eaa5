/*
 * Declares the Espago screen binding with its WebView and the EspagoViewModel variable; the loader
 * image is passed in but not kept as a field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.espago.EspagoViewModel;

public abstract class FragmentEspagoBinding extends ViewDataBinding {

    public final WebView webView;
    public EspagoViewModel mViewModel;

    public FragmentEspagoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        , ImageView loader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
