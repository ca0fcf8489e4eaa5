/*
 * Holds the error screen's six views: the close and error images, the settings and agree buttons,
 * and the title and message texts. It declares no binding variables, so nothing in the binding
 * sets their content.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentErrorBinding extends ViewDataBinding {

    public final Button agreeButton;
    public final ImageView closeButtonImage;
    public final Button goToSettingsButton;
    public final ImageView errorImage;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Stores each passed view as it is; the implementation supplies them from the slots that
     * mapBindings fills.
     */
    public FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button agreeButton
        , ImageView closeButtonImage
        , Button goToSettingsButton
        , ImageView errorImage
        , TextView messageText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.closeButtonImage = closeButtonImage;
        this.goToSettingsButton = goToSettingsButton;
        this.errorImage = errorImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
