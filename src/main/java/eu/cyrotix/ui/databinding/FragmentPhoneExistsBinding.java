/*
 * Abstract binding base for a layout with an image, a button and three TextViews. It keeps the
 * button as a field and holds a BaseViewModel slot that subclasses fill in.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class FragmentPhoneExistsBinding extends ViewDataBinding {
    public final Button button;
    public BaseViewModel mViewModel;

    public FragmentPhoneExistsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView birdmanImage
        , Button button
        , TextView phoneExistContent
        , TextView phoneExistInfo
        , TextView phoneExistTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
