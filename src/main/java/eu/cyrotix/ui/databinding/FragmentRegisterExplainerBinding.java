/*
 * Abstract binding base for the explainer screen: the constructor receives twelve views and a
 * local field count, passes the root and the count to ViewDataBinding, and keeps only the button;
 * mViewModel is not set here.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.registration.explainer.RegisterExplainerViewModel;

public abstract class FragmentRegisterExplainerBinding extends ViewDataBinding {
    public final Button button;

    public RegisterExplainerViewModel mViewModel;

    public FragmentRegisterExplainerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView card1Description, TextView card1Header, TextView card1Icon,
            TextView card1Image, TextView card2Description, Button button, TextView card2Icon,
            TextView card2Image, TextView card3Description, TextView card3Header, TextView card3Icon,
            TextView card3Image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
