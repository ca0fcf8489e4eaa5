/*
 * Declares the email-taken screen binding, which keeps the action button and the view model
 * variable that the implementation reads when the button is clicked.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class FragmentEmailTakenBinding extends ViewDataBinding {

    public final Button actionButton;
    public BaseViewModel mViewModel;

    /**
     * Receives five views but keeps only actionButton; the image and the three text views are not
     * stored.
     */
    public FragmentEmailTakenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView birdmanImage
        , TextView emailTakenContent
        , TextView emailTakenInfo
        , TextView emailTakenTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
