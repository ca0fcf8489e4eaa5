/*
 * Abstract base for the help section binding; its constructor accepts two TextViews and two
 * ImageViews, stores none of them, and forwards only the component, root and field count.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHelpSectionBinding extends ViewDataBinding {

    public ViewHelpSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView helpSectionContent
        , ImageView helpSectionImage
        , ImageView helpSectionRightArrow
        , TextView helpSectionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
